/*
 * Shows a list of VideoInfoBean items as rows with a title and one of two bundled background
 * pictures, and reports taps to a listener. The list passed to the constructor is held by
 * reference, so updateData and addData change that same list before asking RecyclerView to rebind
 * every row. A tap stores the row position in currentPosition, which updatePos can also set from
 * outside, then calls the listener and refreshes the whole list.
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

public class FreeAdapter extends RecyclerView.Adapter<FreeAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private int currentPosition = 0;
    /**
     * Drawables picked by row position in onBindViewHolder, so the array length sets how many
     * pictures take turns.
     */
    private int[] imageBg = {R.drawable.free1_pic, R.drawable.free2_pic};
    private String type;

    public FreeAdapter(Activity activity, List<VideoInfoBean> list) {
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
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_free_data, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(v);
        // The click listener is attached once per created holder, not on every bind, and reads the
        // holder's adapter position at tap time so it still matches after rows move.
        try {
            recyclerViewHolder.linFree.setOnClickListener(view -> {
                int pos = recyclerViewHolder.getAdapterPosition();
                this.currentPosition = pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                // Every row is rebound after a tap, not only the tapped one.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool, so RecyclerView does not hand it to another
        // position.
        holder.setIsRecyclable(false);
        // The two pictures alternate from row to row.
        Glide.with(mActivity).load(imageBg[position % imageBg.length]).into(holder.imageBasics);
        holder.txtTitle.setText(mList.get(position).getTitle());
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageBasics;
        private TextView txtTitle;
        private LinearLayout linFree;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imageBasics = itemView.findViewById(R.id.imageBasics);
            linFree = itemView.findViewById(R.id.linFree);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void updatePos(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void updateData(List<VideoInfoBean> mList) {
        try {
            // Clears and refills the list given to the constructor, so the caller sees the change;
            // the argument must be a different list object, because clear runs before addAll
            // copies from it.
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(List<VideoInfoBean> list) {
        // Appends to the held list, so the new rows start after the current last index.
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
