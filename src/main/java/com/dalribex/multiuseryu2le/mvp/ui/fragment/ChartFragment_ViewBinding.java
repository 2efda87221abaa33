/*
 * Fills ChartFragment's five view fields from the inflated layout and clears them in unbind. It
 * sets no click listeners, because ChartFragment wires its own buttons in initData.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.tv_chart_date, "field 'mDateView'", TextView.class);
    target.mPrevButton = Utils.findRequiredViewAsType(source, R.id.btn_chart_prev, "field 'mPrevButton'", Button.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.btn_chart_next, "field 'mNextButton'", Button.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mDateView = null;
    target.mPrevButton = null;
    target.mNextButton = null;
    target.mViewPager = null;
  }
}
