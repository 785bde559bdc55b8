/*
 * A VideoView subclass that only forwards the two standard view constructors, so it can be created
 * in code or inflated from layout XML.
 */
package com.oblatia.cantonese2.entity.my_cache;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

public class VideoCacheView extends VideoView {

    public VideoCacheView(Context context) {
        super(context);
    }

    public VideoCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
