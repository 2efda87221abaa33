/*
 * Connects EZVideoListActivity's annotated view fields and its Click method to views under a root
 * view. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each view by id and forwards taps on the add and return buttons to Click.
 * unbind reverses this and may run only once.
 */
package com.dalribex.multiuseryu2le.videogo.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EZVideoListActivity_ViewBinding implements Unbinder {
  private EZVideoListActivity target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View view7f0900b8;

  private View view7f0900cd;

  @UiThread
  public EZVideoListActivity_ViewBinding(EZVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EZVideoListActivity_ViewBinding(EZVideoListActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time when the id is missing or the view has a different
    // type, so a layout mismatch appears at once and not on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_video_list, "field 'mRecyclerView'", RecyclerView.class);
    view7f0900b8 = Utils.findRequiredView(source, R.id.btn_add, "method 'Click'");
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap on add does not open two screens.
    view7f0900b8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view7f0900cd = Utils.findRequiredView(source, R.id.btn_return, "method 'Click'");
    view7f0900cd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EZVideoListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
