/*
 * Connects SetUpActivity's @BindView fields and @OnClick handler to the views of its layout, as
 * ButterKnife.bind does when it builds this class. The constructor looks up each id under a root
 * view and stores it in the activity's field with a type check. For each clickable id it also
 * keeps the view in a field of its own and gives it a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this, and because it clears the target reference, a
 * second call fails.
 */
package com.oblatia.cantonese2.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatia.cantonese2.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private SetUpActivity target;

  /**
   * These views hold the click listeners, so unbind can still remove the listeners after the
   * activity's own fields have been nulled.
   */
  private View imageBackView;
  private View mCacheCleanupView;
  private View mVersionView;
  private View mAboutUsView;
  private View cancellationView;
  private View signOutView;
  private View mPrivacyPolicyView;
  private View mProblemUserGreementView;
  private View linFilingNumberView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the quoted field, when the id is
    // missing. A layout without one of these ids therefore fails at bind time, not later with a
    // null field.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    View view;
    // castView adds the type check. DebouncingOnClickListener drops further clicks until the first
    // one has been handled, so a quick double tap opens one dialog or screen, not two.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCache_cleanup, "field 'mCache_cleanup' and method 'onClick'");
    target.mCache_cleanup = Utils.castView(view, R.id.mCache_cleanup, "field 'mCache_cleanup'", LinearLayout.class);
    mCacheCleanupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVersion, "field 'mVersion' and method 'onClick'");
    target.mVersion = Utils.castView(view, R.id.mVersion, "field 'mVersion'", LinearLayout.class);
    mVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call, and no reference to
    // them is kept here.
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tvBanben, "field 'tvBanben'", TextView.class);
    target.tvCleanup = Utils.findRequiredViewAsType(source, R.id.tvCleanup, "field 'tvCleanup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAboutUs, "field 'mAboutUs' and method 'onClick'");
    target.mAboutUs = Utils.castView(view, R.id.mAboutUs, "field 'mAboutUs'", LinearLayout.class);
    mAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation, "field 'cancellation' and method 'onClick'");
    target.cancellation = Utils.castView(view, R.id.cancellation, "field 'cancellation'", LinearLayout.class);
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOut, "field 'signOut' and method 'onClick'");
    target.signOut = Utils.castView(view, R.id.signOut, "field 'signOut'", TextView.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewVip = Utils.findRequiredView(source, R.id.viewVip, "field 'viewVip'");
    target.viewVip2 = Utils.findRequiredView(source, R.id.viewVip2, "field 'viewVip2'");
    target.mAbout_us = Utils.findRequiredViewAsType(source, R.id.mAbout_us, "field 'mAbout_us'", LinearLayout.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    view = Utils.findRequiredView(source, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy' and method 'onClick'");
    target.mPrivacy_Policy = Utils.castView(view, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy'", LinearLayout.class);
    mPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mProblem_User_greement, "field 'mProblem_User_greement' and method 'onClick'");
    target.mProblem_User_greement = Utils.castView(view, R.id.mProblem_User_greement, "field 'mProblem_User_greement'", LinearLayout.class);
    mProblemUserGreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linFilingNumber, "field 'linFilingNumber' and method 'onClick'");
    target.linFilingNumber = Utils.castView(view, R.id.linFilingNumber, "field 'linFilingNumber'", LinearLayout.class);
    linFilingNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtFilingNumber = Utils.findRequiredViewAsType(source, R.id.txtFilingNumber, "field 'txtFilingNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // The target is read into a local and cleared first, so a second call throws here instead of
    // writing to fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_topbar = null;
    target.imageBack = null;
    target.mCache_cleanup = null;
    target.mVersion = null;
    target.tvBanben = null;
    target.tvCleanup = null;
    target.mAboutUs = null;
    target.cancellation = null;
    target.signOut = null;
    target.viewVip = null;
    target.viewVip2 = null;
    target.mAbout_us = null;
    target.switcher = null;
    target.mPrivacy_Policy = null;
    target.mProblem_User_greement = null;
    target.linFilingNumber = null;
    target.txtFilingNumber = null;

    // The listeners are removed through the saved views, because the matching activity fields were
    // nulled above.
    this.imageBackView.setOnClickListener(null);
    this.imageBackView = null;
    this.mCacheCleanupView.setOnClickListener(null);
    this.mCacheCleanupView = null;
    this.mVersionView.setOnClickListener(null);
    this.mVersionView = null;
    this.mAboutUsView.setOnClickListener(null);
    this.mAboutUsView = null;
    this.cancellationView.setOnClickListener(null);
    this.cancellationView = null;
    this.signOutView.setOnClickListener(null);
    this.signOutView = null;
    this.mPrivacyPolicyView.setOnClickListener(null);
    this.mPrivacyPolicyView = null;
    this.mProblemUserGreementView.setOnClickListener(null);
    this.mProblemUserGreementView = null;
    this.linFilingNumberView.setOnClickListener(null);
    this.linFilingNumberView = null;
  }
}
