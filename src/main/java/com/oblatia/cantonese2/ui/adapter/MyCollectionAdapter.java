/*
 * Lists DownloadRecord entries with a picture and title and supports ticking rows for deletion.
 * Two maps keyed by row position carry the selection: map holds each row's checked flag for
 * drawing, and selectMap holds the record ids of checked rows for deletion. updateData(boolean)
 * shows or hides the check boxes, selectAll fills or clears both maps, and delSelect deletes the
 * checked records through the DAO session, reloads the list from BaseMapper.findByType and resets
 * every row to unchecked. isSelect tells callers whether anything is checked.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.oblatia.cantonese2.App;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.entity.BaseMapper;
import com.oblatia.cantonese2.entity.DownloadRecord;
import com.oblatia.cantonese2.entity.dao.DownloadRecordDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<DownloadRecord> mList;
    private int currentPosition = 0;
    private int mSwitch = 0;
    /**
     * Selection mode flag; when false the check boxes stay hidden unless isAll is set.
     */
    private boolean isShow = false;
    private Context mContext;
    /**
     * Row index to checked flag, seeded with false for each row present at construction.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Set by selectAll; while true every row draws as checked and shows its check box, whatever
     * map holds.
     */
    private boolean isAll = false;
    private static String TAG = "MyCollectionAdapter";

    /**
     * Row index to record id for each checked row; only the ids in here are deleted by delSelect.
     */
    private HashMap<Integer, Long> selectMap = new HashMap<>();

    private OnSwitchListener onSwitchListener;

    public MyCollectionAdapter(Activity activity, Context mContext, List<DownloadRecord> list) {
        Log.d("TAG--", list.size() + "");
        mActivity = activity;
        this.mContext = mContext;
        mList = list;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                map.put(i, false);
            }
        }

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_my_collection, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        try {
            // A row tap moves currentPosition and tells the listener; it does not change the
            // selection.
            viewHolder.itemContainer.setOnClickListener(v1 -> {
                int pos = viewHolder.getAdapterPosition();
                this.currentPosition = pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                notifyDataSetChanged();
            });
            Log.d(TAG, "onCreateViewHolder: 1");

            // Toggles this item's checked state and keeps the id of each checked record
            viewHolder.linSelect.setOnClickListener(v1 -> {
                try {
                    int pos = viewHolder.getAdapterPosition();

                    // Toggling also works for rows added through addData, which have no entry yet.
                    if (null != map) {
                        Log.d(TAG, "--pos:-- " + map.containsKey(pos) + "--get--:" + map.get(pos));
                        // A ticked row loses both its flag and its stored id; otherwise it is
                        // marked and its record id saved, e.g. tapping row 2 twice leaves map
                        // {2=false} and no entry for 2 in selectMap.
                        if (map.containsKey(pos) && map.get(pos)) {
                            // The icon is changed on this holder directly, so the mark updates
                            // without a rebind.
                            viewHolder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
                            map.put(pos, false);
                            selectMap.remove(pos);
                        } else {
                            viewHolder.imageSelect.setImageResource(R.mipmap.collection_select);
                            map.put(pos, true);
                            selectMap.put(pos, mList.get(pos).getId());
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Log.d("TAG---index", String.valueOf(position));

        try {
            // Rows with a null or empty image URL show the bundled no-record picture.
            if (TextUtils.isEmpty(mList.get(position).getImageUrl())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getImageUrl()).into(holder.imageView);
            }

            holder.titleView.setText(mList.get(position).getTitle());


            // The mark drawn on bind follows isAll, or the row's own tick in map.
            if (isAll || Boolean.TRUE.equals(map.get(position))) {
                holder.imageSelect.setImageResource(R.mipmap.collection_select);
            } else {
                holder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
            }


            // The check box is shown when selection mode is on or everything is selected.
            if (!isShow && !isAll) {
                holder.linSelect.setVisibility(View.GONE);
            } else {
                holder.linSelect.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView imageView;
        private TextView titleView;
        private TextView descView;
        private TextView sizeView;
        private RelativeLayout itemContainer;
        private LinearLayout linSelect;
        private ImageView imageSelect;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_templet_img);
            titleView = itemView.findViewById(R.id.item_templet_title);
            descView = itemView.findViewById(R.id.item_templet_desc);
            itemContainer = itemView.findViewById(R.id.templet_item_container);
            imageSelect = itemView.findViewById(R.id.imageSelect);
            linSelect = itemView.findViewById(R.id.linSelect);
        }
    }

    /**
     * Only switches check-box visibility and rebinds; the record list stays as it is.
     */
    public void updateData(boolean isShow) {
        try {
            this.isShow = isShow;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void addData(List<DownloadRecord> list) {
        // Appended rows have no entry in map, so they draw unchecked until tapped or selected.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public boolean isSelect() {

        // True when at least one record id is waiting for deletion.
        return selectMap.size() > 0;
    }

    public void selectAll(boolean isAll) {
        this.isAll = isAll;
        Log.d(TAG, "selectAll---1:" + this.isAll);
        try {
            // Selecting all rebuilds both maps from scratch, so each index in mList is checked and
            // its id stored.
            if (isAll) {
                selectMap.clear();
                map.clear();
                for (int i = 0; i < mList.size(); i++) {

                    map.put(i, true);
                    selectMap.put(i, mList.get(i).getId());
                }
            } else {
                // Clearing sets each current row's flag to false, keeping the keys, and drops all
                // stored ids.
                for (int i = 0; i < mList.size(); i++) {

                    map.put(i, false);
                }
                selectMap.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the loop threw, so rows redraw with whatever state was reached.
        notifyDataSetChanged();
    }

    public void delSelect() {
        try {
            // With nothing checked there is no database work and no reload.
            if (selectMap.size() <= 0) return;
            Iterator<Map.Entry<Integer, Long>> iterator = selectMap.entrySet().iterator();
            while (iterator.hasNext()) {
                // One delete query per stored id, matching the record's Id property.
                App.getDaoSession().queryBuilder(DownloadRecord.class).where(DownloadRecordDao.Properties.Id.eq(iterator.next().getValue())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // After this, mList refers to the list that findByType returns instead of the one
            // given to the constructor. The reloaded rows start unticked.
            mList = BaseMapper.findByType();
            // Also sets isAll back to false and clears the ids, then triggers the rebind that
            // shows the reloaded list.
            selectAll(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnSwitchListener {
        void onItemClick(int position);
    }
}
