/*
 * Connects the edit fragment to its inflated layout. The constructor looks up the top bar and the
 * two time TextViews by id and stores them in the fragment's fields. It attaches debouncing click
 * listeners to both time fields and the confirm button, and each one forwards to the fragment's
 * click method. unbind reverses this by clearing those fields and listeners, and may be called
 * only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ThrowerTimingEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the binding as already released.
   */
  private ThrowerTimingEditFragment target;

  /**
   * Each clickable view is kept so unbind can detach the listener set in the constructor.
   */
  private View viewStart;

  private View viewEnd;

  private View viewSure;

  @UiThread
  public ThrowerTimingEditFragment_ViewBinding(final ThrowerTimingEditFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // findRequiredView throws if the id is not in the inflated layout, so every bound id must
    // exist there.
    view = Utils.findRequiredView(source, R.id.tv_alarm_rule_config_add_start, "field 'mTvStartView' and method 'click'");
    target.mTvStartView = Utils.castView(view, R.id.tv_alarm_rule_config_add_start, "field 'mTvStartView'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_rule_config_add_end, "field 'mTvEndView' and method 'click'");
    target.mTvEndView = Utils.castView(view, R.id.tv_alarm_rule_config_add_end, "field 'mTvEndView'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm button has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_alarm_rule_config_add_sure, "method 'click'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowerTimingEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvStartView = null;
    target.mTvEndView = null;

    // Detaching the listeners stops later taps from reaching the fragment after its fields are
    // nulled.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
