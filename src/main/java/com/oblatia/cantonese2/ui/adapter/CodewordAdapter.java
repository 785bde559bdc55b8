/*
 * Shows a list of VideoInfoBean entries as tiles with a cover image and a title, and reports taps
 * to an OnItemClickListener by adapter position. The constructor replaces the field's initial
 * empty ArrayList with the caller's list, so updateData and addData change the caller's list in
 * place and then redraw every row.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblatia.cantonese2.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯~码字
 */
public class CodewordAdapter extends RecyclerView.Adapter<CodewordAdapter.RecyclerViewHolder> {
    private List<VideoInfoBean> mDataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private int currentPosition = 0;

    /**
     * Clears and then refills the list, so the row count becomes the argument's size, and an empty
     * argument leaves no rows.
     */
    public void updateData(List<VideoInfoBean> mList) {
        mDataList.clear();
        mDataList.addAll(mList);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> commentItemBeans) {
        mDataList.addAll(commentItemBeans);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * A null list is stored as it is, and getItemCount reports zero rows for it.
     */
    public CodewordAdapter(Context mContext, List<VideoInfoBean> listData) {
        this.mContext = mContext;
        this.mDataList = listData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_code_word_t, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The position is read at tap time because rows can move after the holder is created.
            // After the callback, every row is rebound.
            recyclerViewHolder.informationItem.setOnClickListener(v -> {
                int adp = recyclerViewHolder.getAdapterPosition();
                currentPosition = adp;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adp);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // With no cover URL (null or empty), the banner4 drawable is shown. Otherwise the URL
            // is loaded and scaled with fitCenter.
            if (TextUtils.isEmpty(mDataList.get(position).getCoverImage())) {
                Glide.with(mContext).load(R.drawable.banner4).into(holder.informationImage);
            } else {
                Glide.with(mContext).load(mDataList.get(position).getCoverImage()).fitCenter().into(holder.informationImage);
            }
            holder.informationName.setText(mDataList.get(position).getTitle());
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

    /**
     * Being static, the holder keeps no reference to the adapter. It only caches the three views
     * looked up once per inflated item.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView informationImage;
        private TextView informationName;
        private RelativeLayout informationItem;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            informationImage = itemView.findViewById(R.id.informationImage);
            informationName = itemView.findViewById(R.id.informationName);
            informationItem = itemView.findViewById(R.id.informationItem);
        }
    }
}
