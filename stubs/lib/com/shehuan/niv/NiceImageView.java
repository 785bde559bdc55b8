// Stand-in for NiceImageView (com.shehuan.niv): a plain ImageView that layouts hold.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        // Corner, circle and border attributes are ignored here, while NiceImageView clips and
        // outlines the image by them.
        super(context, attrs);
    }
}
