// Stand-in for DKPlayer's VideoView (a device, not rebuilt): keeps the url and the play state and shows its controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private String url;
    private boolean playing;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Ignored here, while DKPlayer's VideoView uses this to decide whether to request audio focus
     * while playing.
     */
    public void setEnableAudioFocus(boolean enable) {
    }

    public void setVideoController(StandardVideoController controller) {
        removeAllViews();
        addView(controller);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        playing = url != null;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }
}
