/*
 * Binds the five view fields of AlarmConfigFragment to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlarmConfigFragment_ViewBinding implements Unbinder {
  private AlarmConfigFragment fragment;

  @UiThread
  
  public AlarmConfigFragment_ViewBinding(AlarmConfigFragment fragment, View source) {
    this.fragment = fragment;

    // Required view
    fragment.mToolBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mToolBar'", QMUITopBarLayout.class);
    // Each lookup throws if the id is absent from source or the view has another class; the quoted
    // field name appears in that error. mToolBar above is bound the same way.
    fragment.mTvAlarmHint = Utils.findRequiredViewAsType(source, R.id.tv_alarm_switch_hint, "field 'mTvAlarmHint'", TextView.class);
    fragment.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    fragment.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmConfigFragment target = fragment;
    // A second unbind throws, because the first one already cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    // After these are nulled, any fragment code that still touches the views, such as initToolBar
    // using mToolBar, would throw NullPointerException.
    target.mToolBar = null;
    target.mTvAlarmHint = null;
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
