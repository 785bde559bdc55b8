/*
 * Caches the image view and three text views of a banner-style list row, so an adapter can bind
 * them without repeated lookups. The constructor finds each child by id once, and a layout without
 * one of these ids leaves that field null.
 */
package com.oblatia.cantonese2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;
    public TextView textDescribe;
    public TextView classification;

    public ImageTitleHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.bannerTitle);
        textDescribe = view.findViewById(R.id.bannerDescribe);
        classification = view.findViewById(R.id.bannerClassification);
    }
}
