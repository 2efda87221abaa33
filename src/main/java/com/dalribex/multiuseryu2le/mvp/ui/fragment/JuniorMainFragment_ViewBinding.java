/*
 * Fills the three view fields of a JuniorMainFragment from its root view and later sets them back
 * to null. The constructor looks up each id and checks its type. unbind clears the fields and
 * works only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager.LazyViewPager;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JuniorMainFragment_ViewBinding implements Unbinder {
  private JuniorMainFragment target;

  @Keep
  public JuniorMainFragment_ViewBinding(JuniorMainFragment target, View source) {
    this.target = target;

    // ButterKnife throws if an id is missing or its view has a different type, so a layout without
    // these views fails at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_relation, "field 'mViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuniorMainFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
