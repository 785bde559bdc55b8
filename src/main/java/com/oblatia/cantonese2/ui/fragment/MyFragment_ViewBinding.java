/*
 * Connects one MyFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up 23 required views in source by id, casts each to its field's type and
 * stores it on the fragment. For the 12 tappable ones it also keeps the view in a private field
 * and attaches a debouncing listener that forwards to target.onClick. unbind may be called once
 * after construction: it nulls all 23 fragment fields, detaches the 12 listeners and drops its own
 * references, and a second call throws.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatia.cantonese2.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * This and the eleven fields below each keep one tappable view, here linBasicSettings, so that
   * unbind can still reach it to remove its listener after the fragment's own field has been
   * nulled.
   */
  private View view2131298080;

  private View view2131298022;

  private View view2131297574;

  private View view2131297653;

  private View view2131297633;

  private View view2131297635;

  private View view2131297630;

  private View view2131297661;

  private View view2131297658;

  private View view2131297601;

  private View view2131297624;

  private View view2131297680;

  /**
   * Views are bound in the order written. If an id is missing from source, or its view is not the
   * expected class, the Utils call throws IllegalStateException naming the field, and fields
   * assigned before that point stay assigned.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // topBar is stored as a plain View, so no cast check is made and no listener is attached.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // One local is reused for every tappable view: each block looks it up, casts it into the
    // fragment field, remembers it in a private field, then attaches the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.linBasicSettings, "field 'linBasicSettings' and method 'onClick'");
    target.linBasicSettings = Utils.castView(view, R.id.linBasicSettings, "field 'linBasicSettings'", LinearLayout.class);
    view2131298080 = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier tap from
    // any such listener is still pending, so two quick taps, even on different rows, reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so while it is attached the view keeps the fragment
        // reachable; unbind removes it for that reason.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myUserHead, "field 'my_user_head' and method 'onClick'");
    target.my_user_head = Utils.castView(view, R.id.myUserHead, "field 'my_user_head'", ImageView.class);
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'my_user_name' and method 'onClick'");
    target.my_user_name = Utils.castView(view, R.id.tvName, "field 'my_user_name'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; display-only views like
    // this one get no listener and no private field.
    target.qqCustomerService = Utils.findRequiredViewAsType(source, R.id.qqCustomerService, "field 'qqCustomerService'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tvMailbox, "field 'tvMailbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linProblemFeedback, "field 'linProblemFeedback' and method 'onClick'");
    target.linProblemFeedback = Utils.castView(view, R.id.linProblemFeedback, "field 'linProblemFeedback'", LinearLayout.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linVip, "field 'linVip' and method 'onClick'");
    target.linVip = Utils.castView(view, R.id.linVip, "field 'linVip'", LinearLayout.class);
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBrowseRecords, "field 'linBrowseRecords' and method 'onClick'");
    target.linBrowseRecords = Utils.castView(view, R.id.linBrowseRecords, "field 'linBrowseRecords'", LinearLayout.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMyCollection, "field 'linMyCollection' and method 'onClick'");
    target.linMyCollection = Utils.castView(view, R.id.linMyCollection, "field 'linMyCollection'", LinearLayout.class);
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.imageVip, "field 'imageVip'", ImageView.class);
    target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tvZhuce, "field 'tvZhuce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linCollection, "field 'linCollection' and method 'onClick'");
    target.linCollection = Utils.castView(view, R.id.linCollection, "field 'linCollection'", LinearLayout.class);
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loveQuantity = Utils.findRequiredViewAsType(source, R.id.loveQuantity, "field 'loveQuantity'", TextView.class);
    target.collQuantity = Utils.findRequiredViewAsType(source, R.id.collQuantity, "field 'collQuantity'", TextView.class);
    target.browseQuantity = Utils.findRequiredViewAsType(source, R.id.browseQuantity, "field 'browseQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linOfflineCache, "field 'linOfflineCache' and method 'onClick'");
    target.linOfflineCache = Utils.castView(view, R.id.linOfflineCache, "field 'linOfflineCache'", LinearLayout.class);
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageVipBs = Utils.findRequiredViewAsType(source, R.id.imageVipBs, "field 'imageVipBs'", ImageView.class);
    // switcher must be a Switch in the layout, or the cast check throws.
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    view = Utils.findRequiredView(source, R.id.linAddQQ, "field 'linAddQQ' and method 'onClick'");
    target.linAddQQ = Utils.castView(view, R.id.linAddQQ, "field 'linAddQQ'", LinearLayout.class);
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linExclusive, "field 'linExclusive' and method 'onClick'");
    target.linExclusive = Utils.castView(view, R.id.linExclusive, "field 'linExclusive'", LinearLayout.class);
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linProblem, "field 'linProblem' and method 'onClick'");
    target.linProblem = Utils.castView(view, R.id.linProblem, "field 'linProblem'", LinearLayout.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mine_record is the last required view; it is bound without a listener, so this binding
    // forwards no taps from it.
    target.mine_record = Utils.findRequiredViewAsType(source, R.id.mine_record, "field 'mine_record'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared first; a second unbind then sees null
    // and throws.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected after the fragment's view is
    // destroyed, even if the fragment instance lives on.
    target.topBar = null;
    target.linBasicSettings = null;
    target.my_user_head = null;
    target.my_user_name = null;
    target.qqCustomerService = null;
    target.tvMailbox = null;
    target.linProblemFeedback = null;
    target.linVip = null;
    target.linBrowseRecords = null;
    target.linMyCollection = null;
    target.imageVip = null;
    target.tvZhuce = null;
    target.linCollection = null;
    target.loveQuantity = null;
    target.collQuantity = null;
    target.browseQuantity = null;
    target.linOfflineCache = null;
    target.imageVipBs = null;
    target.switcher = null;
    target.linAddQQ = null;
    target.linExclusive = null;
    target.linProblem = null;
    target.mine_record = null;

    // Each listener is detached before its reference is dropped; the fragment fields above are
    // already null, so these private fields are the only handles left here to reach those views.
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
  }
}
