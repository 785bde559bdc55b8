/*
 * Binds HomePageFragment's view fields from the inflated layout and routes the interest image's
 * clicks to the fragment's onClick. The constructor looks up each required view and fails if one
 * is missing. unbind reverses this exactly once: it nulls every field and detaches the listener.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.oblatia.cantonese2.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Keeps the interest image so that unbind can remove its click listener.
   */
  private View view2131296967;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.hearView = Utils.findRequiredViewAsType(source, R.id.hearView, "field 'hearView'", RecyclerView.class);
    target.specialView = Utils.findRequiredViewAsType(source, R.id.specialView, "field 'specialView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageInterest, "field 'imageInterest' and method 'onClick'");
    target.imageInterest = Utils.castView(view, R.id.imageInterest, "field 'imageInterest'", ImageView.class);
    view2131296967 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.freeView = Utils.findRequiredViewAsType(source, R.id.freeView, "field 'freeView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.banner = null;
    target.hearView = null;
    target.specialView = null;
    target.imageInterest = null;
    target.freeView = null;

    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
