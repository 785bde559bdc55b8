/*
 * Meets the Unbinder contract for HumidityFragment without touching any view: the View constructor
 * defers to the Context one, and both, like unbind, do nothing.
 */
package com.oblatia.cantonese2.ui.fragment.homeview;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class HumidityFragment_ViewBinding implements Unbinder {

  @Deprecated
  public HumidityFragment_ViewBinding(HumidityFragment target, View source) {
    this(target, source.getContext());
  }

  public HumidityFragment_ViewBinding(HumidityFragment target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
