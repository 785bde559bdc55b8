/*
 * Connects AtlasFragment's topBar field to the view with id topBar inside a given root and later
 * clears it. The lookup throws if that id is absent. unbind nulls the stored target first, so a
 * second call throws IllegalStateException.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblatia.cantonese2.R;

public class AtlasFragment_ViewBinding implements Unbinder {
  private AtlasFragment target;

  @UiThread
  public AtlasFragment_ViewBinding(AtlasFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
