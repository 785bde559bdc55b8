/*
 * Lists a course's lessons and keeps one highlighted index, currentPosition, which both taps and
 * updatePos change. A tap sets the index, tells the listener, then redraws every row so the old
 * highlight clears. Callers use updatePos to move the highlight without a tap. updateData and
 * addData replace or extend the caller's list in place.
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
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * A course's lessons by title; the current lesson is drawn in the main colour.
 */
public class CourseDetailDataAdapter extends RecyclerView.Adapter<CourseDetailDataAdapter.RecyclerViewHolder> {
    private Context mContext;
    private List<VideoInfoBean> mList;
    /**
     * Index of the highlighted lesson. It defaults to 0, so the first row is highlighted before
     * any tap, and it is not adjusted when updateData or addData change the list.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public CourseDetailDataAdapter(Context context, List<VideoInfoBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(v);
        v.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // Stored before the redraw below so the tapped row is coloured as current.
            this.currentPosition = pos;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
            // A full redraw is needed because two rows change colour, the old highlight and the
            // new one.
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.txtTitle.setText(mList.get(position).getTitle());
        // Colour is set on every bind, not just for the current row, because a recycled view would
        // otherwise keep the main colour. Example: with currentPosition 2, row 2 gets main_color
        // and rows 0, 1 and 3 get color_333333.
        holder.txtTitle.setTextColor(mContext.getResources().getColor(
                position == currentPosition ? R.color.main_color : R.color.color_333333));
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

    public void updatePos(int currentPosition) {
        // No range check: an index outside 0 to size-1 leaves no row highlighted.
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void updateData(List<VideoInfoBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> list) {
        // Appends at the end, so existing indexes and the current highlight stay valid.
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
