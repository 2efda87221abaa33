/*
 * Binds the fragment's annotated view fields: the constructor finds each of the four views by id
 * in the source view and stores it in the target field, and the lookup fails if a view is absent
 * or has another type. unbind clears those fields and drops the target. addButton is not bound
 * here because the fragment creates it in initTopBar.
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

public class RelationFragment_ViewBinding implements Unbinder {
  private RelationFragment target;

  @UiThread
  public RelationFragment_ViewBinding(RelationFragment target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatusBar'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_relation, "field 'mViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationFragment target = this.target;
    // A second unbind throws, because the first call already set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.topBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
