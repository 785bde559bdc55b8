// Stand-in for PromptDialog (me.leefeng:promptlibrary): loading stays as a small dialog until dismissed, other prompts are toasts.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class PromptDialog {
    private final Activity activity;
    private AlertDialog loading;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignored in this stub, unlike the library, which times the prompt's show and hide animation
     * with it.
     */
    public void setViewAnimDuration(long duration) {
    }

    public void showLoading(String text) {
        dismiss();
        loading = new AlertDialog.Builder(activity).setMessage(text).setCancelable(false).show();
    }

    public void showSuccess(String text) {
        showTip(text);
    }

    public void showError(String text) {
        showTip(text);
    }

    public void showWarn(String text) {
        showTip(text);
    }

    public void showInfo(String text) {
        showTip(text);
    }

    private void showTip(String text) {
        dismiss();
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void dismiss() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }
}
