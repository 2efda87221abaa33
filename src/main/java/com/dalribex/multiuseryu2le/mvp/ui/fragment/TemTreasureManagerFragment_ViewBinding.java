/*
 * Looks up TemTreasureManagerFragment's top bar, status-bar container, tab segment and pager by
 * id, and throws if any is missing. It attaches no click listeners, because the fragment sets its
 * own in initData. unbind nulls the four fields and throws if called again.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TemTreasureManagerFragment_ViewBinding implements Unbinder {
  private TemTreasureManagerFragment target;

  @UiThread
  public TemTreasureManagerFragment_ViewBinding(TemTreasureManagerFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatusBar'", LinearLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_relation, "field 'mViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemTreasureManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind stops at the check above.
    this.target = null;

    target.topBar = null;
    target.mStatusBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
