// Stand-in for Kongzue Dialog v2's SelectDialog: a two-button dialog on android.app.AlertDialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Always builds a plain platform AlertDialog and ignores DialogSettings, whereas Kongzue
     * Dialog picks its look from DialogSettings.style.
     */
    public static SelectDialog show(Context context, String title, String message, String okText,
                                    DialogInterface.OnClickListener onOk, String cancelText,
                                    DialogInterface.OnClickListener onCancel) {
        return new SelectDialog(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, onOk).setNegativeButton(cancelText, onCancel)
                .setCancelable(false).show());
    }

    public void setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
    }
}
