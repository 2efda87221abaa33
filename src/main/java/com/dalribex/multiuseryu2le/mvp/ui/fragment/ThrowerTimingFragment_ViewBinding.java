/*
 * Binds the list fragment's top bar and RecyclerView by id when constructed, and clears both
 * fields on unbind, which throws if called a second time.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ThrowerTimingFragment_ViewBinding implements Unbinder {
  private ThrowerTimingFragment target;

  @UiThread
  public ThrowerTimingFragment_ViewBinding(ThrowerTimingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found there is not of
    // the requested type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRvTimingView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvTimingView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowerTimingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRvTimingView = null;
  }
}
