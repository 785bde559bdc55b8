/*
 * Fills CodewordFragment's four bound view fields from a root view and clears them on unbind. Each
 * lookup throws if its id is missing. The three typed lookups also cast to RecyclerView or
 * TextView, so a layout with a different view type fails at bind time. unbind nulls the target
 * first, so a second call throws IllegalStateException.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatia.cantonese2.R;

public class CodewordFragment_ViewBinding implements Unbinder {
  private CodewordFragment target;

  @UiThread
  public CodewordFragment_ViewBinding(CodewordFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.completeView = Utils.findRequiredViewAsType(source, R.id.completeView, "field 'completeView'", RecyclerView.class);
    target.mPageTotal = Utils.findRequiredViewAsType(source, R.id.page_total, "field 'mPageTotal'", TextView.class);
    target.mPageCurrent = Utils.findRequiredViewAsType(source, R.id.page_current, "field 'mPageCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodewordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.completeView = null;
    target.mPageTotal = null;
    target.mPageCurrent = null;
  }
}
