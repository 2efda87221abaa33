/*
 * Binds the four ThrowerFragment views by id, and later clears them again. The constructor assigns
 * the fields and unbind sets them back to null, so unbind must be called at most once after
 * construction.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThrowerFragment_ViewBinding implements Unbinder {
  private ThrowerFragment target;

  @UiThread
  public ThrowerFragment_ViewBinding(ThrowerFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * The target is cleared first, so a second call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThrowerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
