/*
 * Satisfies Unbinder for TemperatureFragment with no effect: the View constructor passes
 * source.getContext() to the Context one, which binds nothing, and unbind clears nothing.
 */
package com.oblatia.cantonese2.ui.fragment.homeview;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class TemperatureFragment_ViewBinding implements Unbinder {

  @Deprecated
  public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
    this(target, source.getContext());
  }

  public TemperatureFragment_ViewBinding(TemperatureFragment target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
