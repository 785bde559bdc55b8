/*
 * Lists CategoryBean.RowsBean entries as cards with a picture, the category name and its
 * description, and reports taps with the row position. Each card takes its picture from a
 * two-entry array by position. Taps, updateData and addData all end in a full
 * notifyDataSetChanged. The adapter holds the caller's list by reference, so changes made through
 * it show up in that list too.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.app.Activity;
import android.util.Log;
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
import com.oblatia.cantonese2.entity.CategoryBean;

import java.util.List;

public class HearAdapter extends RecyclerView.Adapter<HearAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<CategoryBean.RowsBean> mList;
    private int currentPosition = 0;
    /**
     * Row 0 uses the first drawable, row 1 the second, and every later row falls back to the
     * first, e.g. position 5 gets training_camp1.
     */
    private int[] imageBg = {R.drawable.training_camp1, R.drawable.training_camp2};

    public HearAdapter(Activity activity, List<CategoryBean.RowsBean> list) {
        Log.d("TAG--", list.size() + "");
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_basics_data, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        try {
            // Set once per created holder; the position is looked up on each tap so it follows
            // inserted or removed rows.
            viewHolder.linHear.setOnClickListener(v1 -> {
                int pos = viewHolder.getAdapterPosition();
                this.currentPosition = pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                // Rebinds every row after a tap, not just the tapped one.
                notifyDataSetChanged();

            });
        } catch (Exception e) {

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // This holder is not returned to the pool for reuse at another position.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // Only positions 0 and 1 index the array directly, since it has just two entries.
            if (position < 2)
                Glide.with(mActivity).load(imageBg[position]).into(holder.imageBasics);
            else {
                Glide.with(mActivity).load(imageBg[0]).into(holder.imageBasics);
            }
            holder.txtTitle.setText(mList.get(position).getCategoryName());
            holder.txtContent.setText(mList.get(position).getDescription());

        } catch (Exception e) {
            // A failure while binding, such as a position outside mList, is printed and leaves the
            // card partly filled.
            e.printStackTrace();
        }
    }

    public void updateData(List<CategoryBean.RowsBean> mList) {
        try {
            // Replaces the held list's contents in place; the argument must not be that same list,
            // because clear runs before addAll.
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(List<CategoryBean.RowsBean> list) {
        // Appends to the end of the held list, then rebinds all rows.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageBasics;
        private TextView txtTitle;
        private TextView txtContent;
        private LinearLayout linHear;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageBasics = itemView.findViewById(R.id.imageBasics);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtContent = itemView.findViewById(R.id.txtContent);
            linHear = itemView.findViewById(R.id.linHear);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
