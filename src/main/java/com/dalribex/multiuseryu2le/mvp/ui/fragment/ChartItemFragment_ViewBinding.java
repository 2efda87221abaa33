/*
 * Links the fragment's four view fields to the views with the matching ids in the inflated layout.
 * The lookup fails when a view is missing or has a different type. unbind sets the fields back to
 * null.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.TouchNetedScrollView;

public class ChartItemFragment_ViewBinding implements Unbinder {
  private ChartItemFragment target;

  @UiThread
  public ChartItemFragment_ViewBinding(ChartItemFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a layout that lacks a view points to
    // the field that needed it.
    target.slideFragment = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'slideFragment'", TouchNetedScrollView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartItemFragment target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideFragment = null;
    target.mViewFlipper = null;
    target.mLoadView = null;
    target.mRecyclerView = null;
  }
}
