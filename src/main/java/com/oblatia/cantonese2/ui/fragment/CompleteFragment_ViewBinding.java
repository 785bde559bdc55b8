/*
 * Assigns CompleteFragment's myTopBar from the given root view and throws if the id is absent.
 * unbind sets the field back to null after nulling its stored target, so calling unbind twice
 * throws IllegalStateException.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatia.cantonese2.R;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  @UiThread
  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTopBar = null;
  }
}
