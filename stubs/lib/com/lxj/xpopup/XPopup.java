// Stand-in for XPopup (com.lxj:xpopup): the builder's confirm popup, an android.app.AlertDialog whose buttons call the listeners.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                     CharSequence confirmText, OnConfirmListener confirmListener,
                                     OnCancelListener cancelListener, boolean isHideCancel) {
            // Unlike XPopup, a back press or outside tap also calls onCancel here, and a null
            // listener throws instead of being skipped.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setPositiveButton(confirmText, (d, w) -> confirmListener.onConfirm())
                    .setOnCancelListener(d -> cancelListener.onCancel());
            if (!isHideCancel) {
                builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText,
                        (d, w) -> cancelListener.onCancel());
            }
            return builder.create();
        }
    }
}
