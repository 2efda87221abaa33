/*
 * Binds IMessageActivity's annotated view fields and its click handler to views found under a root
 * view, and releases them again. The constructor looks up each required view by id, assigns it to
 * the matching field and attaches a debouncing click listener on view_news that calls toNews.
 * unbind nulls those fields and the listener and may run only once; a second call throws.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMessageActivity_ViewBinding implements Unbinder {
  private IMessageActivity target;

  private View newsView;

  @UiThread
  public IMessageActivity_ViewBinding(IMessageActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMessageActivity_ViewBinding(final IMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_news, "method 'toNews'");
    newsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts toNews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMessageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    newsView.setOnClickListener(null);
    newsView = null;
  }
}
