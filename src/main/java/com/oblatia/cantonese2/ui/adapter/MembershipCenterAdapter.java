/*
 * Shows RechageBean membership plans as selectable cards, one of which is highlighted.
 * currentPosition decides which branch of onBindViewHolder styles each card; a tap moves it to the
 * tapped row, tells the listener, and rebinds every card so the old highlight is cleared and the
 * new one drawn. Both branches write the same texts (name, struck-through original price, sale
 * price and the saving) and differ in backgrounds, colors and the extra badge. updateData swaps
 * the plans in place inside the caller's list.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class MembershipCenterAdapter extends RecyclerView.Adapter<MembershipCenterAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<RechageBean> mList;
    /**
     * Index of the highlighted plan; starting at 0 means the first card is highlighted before any
     * tap.
     */
    private int currentPosition = 0;

    private String type;

    public MembershipCenterAdapter(Activity activity, List<RechageBean> list) {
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
        View v = LayoutInflater.from(mActivity).inflate(R.layout.membership_center_vip_item, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);

        // Set once per holder; it reads the adapter position at tap time, so it matches the card's
        // current place in the list.
        viewHolder.itemContainer.setOnClickListener(v1 -> {
            int pos = viewHolder.getAdapterPosition();
            this.currentPosition = pos;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
            // A full rebind is needed because two cards change look: the one losing the highlight
            // and the one gaining it.
            notifyDataSetChanged();

        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(position));
        try {
            // Highlighted card: light text on the selected background, with the saving strip in
            // its "off" style.
            if (currentPosition == position) {
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价:¥" + mList.get(position).getPrice());
                holder.salePriceView.setText(mList.get(position).getSalePrice() + "");
                // setFlags replaces all of the paint's flags, so anti-aliasing is set again here
                // together with the strike-through on the original price.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The saving is price minus sale price, e.g. a price of 198 with a sale price of
                // 98 shows 立省 followed by 100, written the way String.valueOf writes the getters'
                // numeric type.
                String str = String.valueOf(mList.get(position).getPrice() - mList.get(position).getSalePrice());
                holder.tvPtonts.setText("立省" + str);
                // The badge shows only when the highlighted card is also the first one; when
                // another card is highlighted, card 0 goes through the other branch and hides it.
                if (position == 0) {
                    holder.tvSonter.setVisibility(View.VISIBLE);

                } else {
                    holder.tvSonter.setVisibility(View.GONE);
                }


                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.membership_center_rel_itme));

                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_F8B551));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_F8B551));

                holder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_off));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            } else {

                // Plain cards get the same texts but the other background, darker title and gray
                // saving text, and always hide the badge.
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价:¥" + mList.get(position).getPrice());
                holder.salePriceView.setText(mList.get(position).getSalePrice() + "");
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                String str = String.valueOf(mList.get(position).getPrice() - mList.get(position).getSalePrice());
                holder.tvPtonts.setText("立省" + str);

                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                holder.tvSonter.setVisibility(View.GONE);

                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_644931));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));

                holder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_no));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
            }


        } catch (Exception e) {
            // A failed bind, for example a position past the list, is printed and leaves the card
            // partly styled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, priceView, salePriceView, tvGoldCoin, tvPtonts;
        private RelativeLayout itemContainer;
        private LinearLayout linProvince, tvSonter;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            salePriceView = itemView.findViewById(R.id.salePriceView);
            tvGoldCoin = itemView.findViewById(R.id.tvGoldCoin);
            itemContainer = itemView.findViewById(R.id.itemContainer);
            tvPtonts = itemView.findViewById(R.id.tvPtonts);
            linProvince = itemView.findViewById(R.id.linProvince);
            tvSonter = itemView.findViewById(R.id.tvSonter);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void updateData(List<RechageBean> mList) {
        // Clears then refills the list given to the constructor, so the argument must be a
        // different list object; currentPosition is not reset, so the same index stays highlighted
        // for the new plans.
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

}
