/*
 * Lists stored DownloadRecord rows (image, title, contents) and offers a tick mode for deleting
 * several rows at once. Two maps keyed by adapter position carry the selection: map records
 * whether each row is ticked, and selectMap holds the record id of each ticked row.
 * updateData(true) shows the tick boxes, selectAll ticks or clears every row, a tap on a box
 * toggles one row, and delSelect deletes the ids in selectMap through the DAO session and reloads
 * the list. onBindViewHolder draws each box from isAll or map, so the maps must be updated before
 * notifyDataSetChanged is called.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.oblatia.cantonese2.App;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.entity.BaseMapper;
import com.oblatia.cantonese2.entity.DownloadRecord;
import com.oblatia.cantonese2.entity.dao.DownloadRecordDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 浏览记录
 */
public class BrowseRecordsAdapter extends RecyclerView.Adapter<BrowseRecordsAdapter.RecyclerViewHolder> {
    private static String TAG="BrowseRecordsAdapter";
    private List<DownloadRecord> mDataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private int currentPosition = 0;
    private Activity mActivity;
    /**
     * isShow turns on edit mode, in which the tick boxes are shown. isAll draws every row as
     * ticked and keeps its box visible even when isShow is false.
     */
    private boolean isShow = false;
    private boolean isAll = false;
    /**
     * Maps a position to its ticked flag. The constructor and selectAll add one entry per row,
     * while taps add or overwrite single entries.
     */
    private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Maps the position of each ticked row to that row's record id. Its size drives isSelect and
     * its values drive delSelect. For example, ticking rows 0 and 2 with ids 15 and 40 gives
     * {0=15, 2=40}.
     */
    private HashMap<Integer, Long> selectMap = new HashMap<Integer, Long>();

    /**
     * Switches only the visibility of the tick boxes and leaves the selection maps as they are.
     */
    public void updateData(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public void addData(List<DownloadRecord> commentItemBeans) {
        mDataList.addAll(commentItemBeans);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public BrowseRecordsAdapter(Activity mActivity, Context mContext, List<DownloadRecord> listData) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        // The caller's list is stored by reference, so addData also grows that list. Only
        // delSelect replaces it.
        this.mDataList = listData;
        // Every initial row starts unticked, and an empty list leaves map empty.
        if (mDataList.size() > 0)
            for (int i = 0; i < mDataList.size(); i++) {
                map.put(i, false);
            }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_browse_records, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            recyclerViewHolder.linBrowse.setOnClickListener(v -> {
                int adp = recyclerViewHolder.getAdapterPosition();
                currentPosition = adp;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adp);
                }
                notifyDataSetChanged();
            });
            // The box updates at once by setting its own image, without notifying the adapter, so
            // only this row changes on screen.
            recyclerViewHolder.linSelects.setOnClickListener(v -> {
                try {
                    int adp = recyclerViewHolder.getAdapterPosition();
                    // A row missing from map, for example one added through addData, counts as
                    // unchecked.
                    if (map != null) {
                        Log.d(TAG,"--pos:-- "+map.containsKey(adp)+"--get--:"+map.get(adp));
                        if (map.containsKey(adp) && map.get(adp)) {
                            recyclerViewHolder.imageSelects.setImageResource(R.mipmap.collection_unchecked);
                            map.put(adp, false);
                            selectMap.remove(adp);
                        } else {
                            recyclerViewHolder.imageSelects.setImageResource(R.mipmap.collection_select);
                            map.put(adp, true);
                            // The id is taken from the row at the tapped position at tap time, so
                            // each entry pairs a position with the id it had then.
                            selectMap.put(adp, mDataList.get(adp).getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            if (TextUtils.isEmpty(mDataList.get(position).getImageUrl())) {
                Glide.with(mContext).load(R.mipmap.no_record).into(holder.browseImage);
            } else {
                Glide.with(mContext).load(mDataList.get(position).getImageUrl()).fitCenter().into(holder.browseImage);
            }
            if (mDataList.get(position).getTitle() != null) {
                holder.tvBrowseTitle.setText(mDataList.get(position).getTitle());
            }

            holder.tvBrowseDescribe.setText(mDataList.get(position).getContents());
            // The icon is drawn from isAll, or the row's own tick stored in map.
            if (isAll || Boolean.TRUE.equals(map.get(position))) {
                holder.imageSelects.setImageResource(R.mipmap.collection_select);
            } else {
                holder.imageSelects.setImageResource(R.mipmap.collection_unchecked);
            }
            // The box row stays visible while isAll is on, even if edit mode has been switched
            // off.
            if (isShow || isAll) {
                holder.linSelects.setVisibility(View.VISIBLE);
            } else {
                holder.linSelects.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True when at least one row is ticked, whether by a tap or by selectAll(true).
     */
    public boolean isSelect() {
        return selectMap.size() > 0;
    }

    public void selectAll(boolean select) {
        this.isAll = select;
        Log.d(TAG,"selectAll---1:"+isAll);
        try {
            // Ticking all rebuilds both maps from scratch with one entry per current row, so keys
            // beyond the list size are dropped.
            if (select) {
                selectMap.clear();
                map.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    map.put(i, true);
                    selectMap.put(i, mDataList.get(i).getId());
                }
            } else {
                // Clearing sets each current row to false but keeps any keys beyond the list size.
                // selectMap is emptied in both branches.
                for (int i = 0; i < mDataList.size(); i++) {
                    map.put(i, false);
                }
                selectMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try block, so the rows are redrawn even if filling the maps failed.
        notifyDataSetChanged();
    }

    /**
     * Deletes every ticked record by id and then replaces mDataList with a fresh query result, so
     * the caller's list is no longer used. The reloaded rows start unticked.
     */
    public void delSelect() {
        try {
            if (selectMap.size() > 0) {
                // Each entry's value is a record id, and the delete runs one query per id, so
                // three ticked rows mean three delete statements.
                for (Iterator<Map.Entry<Integer, Long>> it = selectMap.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<Integer, Long> item = it.next();
                    App.getDaoSession().queryBuilder(DownloadRecord.class).where(DownloadRecordDao.Properties.Id.eq(item.getValue())).buildDelete().executeDeleteWithoutDetachingEntities();
                }
                mDataList = BaseMapper.findByTypes();
                // Also turns isAll off, so after a select-all delete the boxes are hidden unless
                // edit mode is on. It also redraws the new list.
                selectAll(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size();
        }
        return 0;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvBrowseTitle;
        NiceImageView browseImage;
        TextView tvBrowseDescribe;
        LinearLayout linBrowse;
        ImageView imageSelects;
        LinearLayout linSelects;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvBrowseTitle = itemView.findViewById(R.id.tvBrowseTitle);
            browseImage = itemView.findViewById(R.id.browseImage);
            tvBrowseDescribe = itemView.findViewById(R.id.tvBrowseDescribe);
            linBrowse = itemView.findViewById(R.id.linBrowse);
            imageSelects = itemView.findViewById(R.id.imageSelects);
            linSelects = itemView.findViewById(R.id.linSelects);
        }
    }


}
