/*
 * Lists JsonBean entries as two text lines, the name and then the content in full-width
 * parentheses, and reports taps on a row's layoutReal to an OnItemClickListener by adapter
 * position. The list given to the constructor is kept by reference, and updateData and addData
 * change it in place and then redraw every row.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.ui.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class CodewordsAdapter extends RecyclerView.Adapter<CodewordsAdapter.RecyclerViewHolder> {
    private List<JsonBean> mDataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private int currentPosition = 0;

    public void updateData(List<JsonBean> mList) {
        mDataList.clear();
        mDataList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, and the whole list is redrawn, not only the new range.
     */
    public void addData(List<JsonBean> commentItemBeans) {
        mDataList.addAll(commentItemBeans);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Takes the list before the context, the reverse of the argument order in CodewordAdapter.
     */
    public CodewordsAdapter(List<JsonBean> listData, Context context) {
        this.mContext = context;
        this.mDataList = listData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_code_word_s, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The tap reads getAdapterPosition when it happens. The value is -1 (NO_POSITION) if
            // the row is being removed, and it is passed straight to the listener.
            recyclerViewHolder.layoutReal.setOnClickListener(v -> {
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
            holder.txtTitle.setText(mDataList.get(position).getName());
            // String concatenation turns a null content into the text null inside the parentheses:
            // content "abc" gives （abc）, and null gives （null）.
            holder.txtContent.setText("（" + mDataList.get(position).getContent() + "）");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows are reported when no list was supplied.
        if (mDataList != null) {
            return mDataList.size();
        }
        return 0;
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtContent;
        private LinearLayout layoutReal;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtContent = itemView.findViewById(R.id.txtContent);
            layoutReal = itemView.findViewById(R.id.layoutReal);
        }
    }
}
