/*
 * Binds the four view fields of JuniorTemTreasureManagerFragment from the inflated layout and
 * clears them on unbind; it binds no click handlers, because the fragment sets its listeners in
 * its own code.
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

public class JuniorTemTreasureManagerFragment_ViewBinding implements Unbinder {
  private JuniorTemTreasureManagerFragment target;

  @UiThread
  public JuniorTemTreasureManagerFragment_ViewBinding(JuniorTemTreasureManagerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the failing field.
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatusBar'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_relation, "field 'mViewPager'", LazyViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JuniorTemTreasureManagerFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that still touches these fields, such as the
    // public setupTopBarRightButton, fails with a NullPointerException.
    target.mStatusBar = null;
    target.topBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
