/*
 * Shows one title per stored VideoBean and reports taps by adapter position to an optional
 * listener. The adapter keeps the caller's list, and updateData clears and refills that same list
 * before redrawing every row.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.entity.VideoBean;

import java.util.List;

/**
 * Stored collect or history rows by title.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.RecyclerViewHolder> {
    private Context mContext;
    private List<VideoBean> mList;
    private OnItemClickListener onItemClickListener;

    public CollectionAdapter(Context context, List<VideoBean> list, String type) {
        mContext = context;
        // Keeps the caller's list reference, so updateData also changes the caller's list.
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_collection, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(v);
        // The click listener is attached once per holder. The position is read at click time, so
        // it is still correct after rows move or are recycled.
        v.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed, and that value is passed on unchanged.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.txtTitle.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void updateData(List<VideoBean> list) {
        // Replaces the contents in place instead of swapping the reference, so the list given to
        // the constructor stays the backing list.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
