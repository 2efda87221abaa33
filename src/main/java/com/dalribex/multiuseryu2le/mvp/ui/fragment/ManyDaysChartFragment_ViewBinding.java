/*
 * Butter Knife view binding for ManyDaysChartFragment. The constructor looks up the four views by
 * id in the inflated layout and stores them in the fragment's fields, and unbind clears those
 * fields again. findRequiredViewAsType throws if a view is missing or has the wrong type, and
 * unbind may run only once per binding.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ManyDaysChartFragment_ViewBinding implements Unbinder {
  private ManyDaysChartFragment target;

  @UiThread
  public ManyDaysChartFragment_ViewBinding(ManyDaysChartFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManyDaysChartFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLoadView = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
  }
}
