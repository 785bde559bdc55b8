/*
 * Renders special-topic rows whose text is the item's title and whose background cycles through
 * four drawables by position. Taps on the row's linSpecial container report the adapter position
 * to an optional listener. updateData and addData change the caller's list in place and redraw.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblatia.cantonese2.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Special topics: VideoInfoBean titles over one of four fixed pictures.
 */
public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    /**
     * The background pool. Its length sets the cycle, so adding a drawable changes which picture
     * each row gets.
     */
    private int[] imageBg = {R.drawable.special_subject1, R.drawable.special_subject2,
            R.drawable.special_subject3, R.drawable.special_subject4};
    private OnItemClickListener onItemClickListener;

    public SpecialAdapter(Activity activity, List<VideoInfoBean> list) {
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_special, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(v);
        // Only the linSpecial container receives taps, not the whole item view.
        holder.linSpecial.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // This may be RecyclerView.NO_POSITION (-1) if the row is being removed when
                // tapped.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // position modulo 4 picks the picture. Rows 0 to 3 use special_subject1 to 4, row 4 wraps
        // to special_subject1, and row 9 gets special_subject2 because 9 % 4 = 1. Glide is tied to
        // the activity, so loads follow its lifecycle.
        Glide.with(mActivity).load(imageBg[position % imageBg.length]).into(holder.imageSpecial);
        holder.txtTitle.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageSpecial;
        private TextView txtTitle;
        private LinearLayout linSpecial;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageSpecial = itemView.findViewById(R.id.imageSpecial);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            linSpecial = itemView.findViewById(R.id.linSpecial);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void updateData(List<VideoInfoBean> list) {
        // Clears and refills the caller's list rather than replacing the reference.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> list) {
        // Appends, so positions of existing rows and their background pictures do not change.
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
