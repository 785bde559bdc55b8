/*
 * Feeds a banner carousel: each DataBean becomes a page with an image loaded by Glide from its
 * imageUrl and fitted to the view, plus its title, description and classification texts. The data
 * list goes to the BannerAdapter base class, and only the context used for Glide is kept here.
 */
package com.oblatia.cantonese2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.ui.bean.DataBean;
import com.oblatia.cantonese2.view.ImageTitleHolder;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleHolder> {
    private Context mContext;

    public ImageTitleAdapter(Context context, List<DataBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        mContext = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading uses the context given to the
        // constructor.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        // A failure binding one page is printed, and whatever was already set on that page stays.
        try {
            Glide.with(mContext).load(data.imageUrl).fitCenter().into(holder.imageView);
            holder.title.setText(data.title);
            holder.textDescribe.setText(data.describe);
            holder.classification.setText(data.classification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
