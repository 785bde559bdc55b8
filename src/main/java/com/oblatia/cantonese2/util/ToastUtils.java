/*
 * Shows a short toast through the App context, so callers need no activity of their own.
 */
package com.oblatia.cantonese2.util;

import android.widget.Toast;

import com.oblatia.cantonese2.App;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
