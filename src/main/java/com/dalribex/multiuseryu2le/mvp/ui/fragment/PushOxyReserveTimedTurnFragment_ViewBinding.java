/*
 * Connects PushOxyReserveTimedTurnFragment to its layout: the constructor fills the three bound
 * view fields and wires the submit button to sumit, and unbind undoes all of it. Every lookup is
 * required, so a layout missing any of these ids fails when it is bound.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushOxyReserveTimedTurnFragment_ViewBinding implements Unbinder {
  private PushOxyReserveTimedTurnFragment target;

  private View submitView;

  @UiThread
  public PushOxyReserveTimedTurnFragment_ViewBinding(
      final PushOxyReserveTimedTurnFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_device_add_sumit, "method 'sumit'");
    submitView = view;
    // The debouncing listener filters out rapid repeat taps before it forwards to sumit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sumit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushOxyReserveTimedTurnFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    // Removing the listener drops the button's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
