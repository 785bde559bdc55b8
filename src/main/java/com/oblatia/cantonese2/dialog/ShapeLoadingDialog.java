/*
 * A plain Dialog subclass that adds nothing beyond the context constructor.
 */
package com.oblatia.cantonese2.dialog;

import android.app.Dialog;
import android.content.Context;

public class ShapeLoadingDialog extends Dialog {

    public ShapeLoadingDialog(Context context) {
        super(context);
    }
}
