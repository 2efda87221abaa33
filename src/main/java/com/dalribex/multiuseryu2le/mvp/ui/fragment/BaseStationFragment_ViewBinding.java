/*
 * Connects the fragment's three view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. A required view that is missing or of the wrong type makes the
 * constructor fail instead of leaving a null field.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseStationFragment_ViewBinding implements Unbinder {
  private BaseStationFragment target;

  @UiThread
  public BaseStationFragment_ViewBinding(BaseStationFragment target, View source) {
    this.target = target;

    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStationFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
