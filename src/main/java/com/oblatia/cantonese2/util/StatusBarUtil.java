/*
 * Adjusts an activity's system bars. It can size a placeholder view to the status bar height,
 * paint the navigation bar white, or let content run under a coloured status bar with dark icons.
 * The helpers are independent statics and share no state.
 */
package com.oblatia.cantonese2.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    //把占位 View 的高度设为状态栏高度
    public static void setMyBarHeight(View view, Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // getIdentifier returns 0 when the platform dimension is not found, and the placeholder
        // then collapses to zero height instead of failing.
        params.height = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        view.setLayoutParams(params);
    }

    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
    }

    //沉浸式状态栏：内容延伸到状态栏下，深色字体
    public static void setStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
