/*
 * Connects the alarm log's top bar, load view, refresh layout and list from the layout to the
 * activity's fields. It sets them to null again on unbind, so this binding no longer points at
 * those views.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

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

public class AlarmLogActivity_ViewBinding implements Unbinder {
  private AlarmLogActivity mTarget;

  @UiThread
  public AlarmLogActivity_ViewBinding(AlarmLogActivity target) {
    // Uses the window's decor view as the search root, which holds the content view set from the
    // layout id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmLogActivity_ViewBinding(AlarmLogActivity target, View source) {
    this.mTarget = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view fails
    // here, and the quoted field name is used in the error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmLogActivity target = this.mTarget;
    // Unbinding twice throws, since the first call cleared mTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTopBar = null;
    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
