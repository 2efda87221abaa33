/*
 * Connects PollutionTimedTurnFragment to its layout. The constructor finds the load view, refresh
 * layout and recycler view by id, stores them in the fragment, and makes the submit button call
 * sumit. unbind clears those three fields and the button's listener. A second unbind call throws,
 * because the target is already null.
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

public class PollutionTimedTurnFragment_ViewBinding implements Unbinder {
  private PollutionTimedTurnFragment target;

  private View viewBtnSumit;

  @UiThread
  public PollutionTimedTurnFragment_ViewBinding(final PollutionTimedTurnFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_device_add_sumit, "method 'sumit'");
    viewBtnSumit = view;
    // The listener is debounced, so quick repeated taps on submit lead to a single sumit call
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollutionTimedTurnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    viewBtnSumit.setOnClickListener(null);
    viewBtnSumit = null;
  }
}
