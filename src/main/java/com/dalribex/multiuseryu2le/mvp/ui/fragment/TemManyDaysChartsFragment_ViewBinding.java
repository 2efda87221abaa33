/*
 * Fills TemManyDaysChartsFragment's four view fields by looking each id up under the inflated root
 * view, and clears them in unbind. findRequiredViewAsType fails if a view is missing or has
 * another type, and the quoted field name appears in that error. These fields must be set before
 * initData runs, because initData uses all four.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class TemManyDaysChartsFragment_ViewBinding implements Unbinder {
  private TemManyDaysChartsFragment target;

  @UiThread
  public TemManyDaysChartsFragment_ViewBinding(TemManyDaysChartsFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemManyDaysChartsFragment target = this.target;
    // unbind may run only once. The first call nulls target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLoadView = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
  }
}
