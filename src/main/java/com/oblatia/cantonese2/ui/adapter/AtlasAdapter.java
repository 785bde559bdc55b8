/*
 * Shows a list of VideoInfoBean entries as cards, each with a cover image loaded by Glide, a
 * title, the keywords text and the avatar field text. The adapter keeps the list passed to its
 * constructor by reference, so updateData and addData change that same list and then redraw every
 * row. A tap on a card's linAtlasDream layout sends the holder's adapter position to the
 * registered OnItemClickListener and then rebinds all rows.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.app.Activity;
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
import com.oblatia.cantonese2.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * 美图
 */
public class AtlasAdapter extends RecyclerView.Adapter<AtlasAdapter.RecyclerViewHolder> {
    private List<VideoInfoBean> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public AtlasAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        // The log call reads mList.size(), so a null list throws a NullPointerException here
        // before any field is set.
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.atlas_data_item, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The listener is set once per holder, so it reads the position only when the tap
            // happens. getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
            // being removed, and that value is passed on unchanged.
            recyclerViewHolder.linAtlasDream.setOnClickListener(v -> {
                int adp = recyclerViewHolder.getAdapterPosition();
                currentPosition = adp;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adp);
                }
                // Rebinds every visible row after the callback, not only the tapped one.
                notifyDataSetChanged();
            });
        } catch (Exception e) {

        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // A holder marked non-recyclable is not reused by RecyclerView for another position.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // TextUtils.isEmpty is true for both null and an empty string, and either case shows
            // the no_record placeholder instead of a network image.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.mipmap.no_record).into(holder.atlasImage);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.atlasImage);
            }
            holder.atlasTitle.setText(mList.get(position).getTitle());
            holder.tvDeatils.setText(mList.get(position).getKeywords());
            holder.textTime.setText(mList.get(position).getAvatar());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the list held since construction and refills it from the argument, so the caller's
     * original list changes too.
     */
    public void updateData(List<VideoInfoBean> mList) {
        try {
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(List<VideoInfoBean> commentItemBeans) {
        mList.addAll(commentItemBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView atlasImage;
        private TextView atlasTitle;
        private TextView textTime;
        private TextView tvDeatils;
        private LinearLayout linAtlasDream;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            atlasImage = itemView.findViewById(R.id.atlasImage);
            atlasTitle = itemView.findViewById(R.id.atlasTitle);
            textTime = itemView.findViewById(R.id.textTime);
            tvDeatils = itemView.findViewById(R.id.tvDeatils);
            linAtlasDream = itemView.findViewById(R.id.linAtlasDream);
        }
    }
}
