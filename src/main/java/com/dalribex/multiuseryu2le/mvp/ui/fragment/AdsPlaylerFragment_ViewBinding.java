/*
 * Binds the four view fields of AdsPlaylerFragment to views found by id in the inflated layout,
 * and clears them again on unbind.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdsPlaylerFragment_ViewBinding implements Unbinder {
  private AdsPlaylerFragment fragment;

  @UiThread
  
  public AdsPlaylerFragment_ViewBinding(AdsPlaylerFragment fragment, View source) {
    this.fragment = fragment;

    // Required view
    fragment.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // class; the quoted field name appears in that error. mTopBar above is bound the same way.
    fragment.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    fragment.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsPlaylerFragment target = fragment;
    // A second unbind throws, because the first one cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    // Nulling the fields drops the fragment's references to its views, so the fragment must not
    // use them after this.
    target.mTopBar = null;
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
