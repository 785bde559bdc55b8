// Stand-in for DKPlayer's StandardVideoController: shows the title of what plays over the player.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class StandardVideoController extends TextView {

    public StandardVideoController(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        // Only sets the text here, while DKPlayer's version adds its default control, title and
        // status views.
        setText(title);
    }
}
