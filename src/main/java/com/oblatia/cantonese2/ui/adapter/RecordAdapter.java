/*
 * Binds each CategoryBean to a row of the layout chosen by the caller, writing its category name
 * into the view with id title, while BaseQuickAdapter creates and holds the rows.
 */
package com.oblatia.cantonese2.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatia.cantonese2.R;
import com.zsxf.framework.bean.CategoryBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {


    public RecordAdapter(int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean item) {
        holder.setText(R.id.title, item.getCategoryName());
    }
}
