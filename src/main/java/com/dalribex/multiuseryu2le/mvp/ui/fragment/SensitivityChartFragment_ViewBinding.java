/*
 * Generated Butter Knife binder that fills the SensitivityChartFragment view fields and attaches
 * debounced click handlers for the date label and the maintain view. It keeps the clicked views so
 * that unbind can detach their listeners.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.ganxin.library.LoadDataLayout;
import com.highsoft.highcharts.core.HIChartView;
import com.dalribex.multiuseryu2le.R;

public class SensitivityChartFragment_ViewBinding implements Unbinder {
  private SensitivityChartFragment target;

  /**
   * These are kept only so that unbind can remove the click listeners it attached.
   */
  private View dateView;

  private View maintainView;

  @UiThread
  public SensitivityChartFragment_ViewBinding(final SensitivityChartFragment target, View source) {
    this.target = target;

    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    View view;
    // One lookup serves both the mTvDate field and the selectorDate click handler.
    view = Utils.findRequiredView(source, R.id.tv_sensitivity_filter_date, "field 'mTvDate' and method 'selectorDate'");
    target.mTvDate = Utils.castView(view, R.id.tv_sensitivity_filter_date, "field 'mTvDate'", TextView.class);
    dateView = view;
    // The debouncing listener collapses rapid repeated taps into a single selectorDate call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectorDate();
      }
    });
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", HIChartView.class);
    // This view has no field in the fragment and is looked up only to wire the toMaintain click.
    view = Utils.findRequiredView(source, R.id.tv_to_maintain, "method 'toMaintain'");
    maintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMaintain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitivityChartFragment target = this.target;
    // A second unbind throws. Otherwise the fields are cleared and both listeners are removed, so
    // the views no longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.mTvDate = null;
    target.mChartView = null;

    dateView.setOnClickListener(null);
    dateView = null;
    maintainView.setOnClickListener(null);
    maintainView = null;
  }
}
