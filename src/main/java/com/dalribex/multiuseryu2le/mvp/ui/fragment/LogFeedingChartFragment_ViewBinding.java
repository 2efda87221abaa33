/*
 * Connects the feeding chart fragment to its inflated layout by storing seven views in its fields
 * and making taps on the pond, start and end labels call the fragment's click method. Those taps
 * go through debouncing listeners, which drop taps that come too quickly after one another. The
 * three clickable views are also kept here so unbind can detach their listeners. Unbind may run
 * only once.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.ganxin.library.LoadDataLayout;
import com.highsoft.highcharts.core.HIChartView;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LogFeedingChartFragment_ViewBinding implements Unbinder {
  private LogFeedingChartFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View pondView;

  private View startTimeView;

  private View endTimeView;

  @Keep
  public LogFeedingChartFragment_ViewBinding(final LogFeedingChartFragment target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    View view;
    // The view is looked up once and then cast, because the same instance is needed both for the
    // field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_log_total_history_pond, "field 'mTvPond' and method 'click'");
    target.mTvPond = Utils.castView(view, R.id.tv_log_total_history_pond, "field 'mTvPond'", TextView.class);
    pondView = view;
    // Passes the tapped view to click, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_total_history_start, "field 'mTvStartTime' and method 'click'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_log_total_history_start, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_total_history_end, "field 'mTvEndTime' and method 'click'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_log_total_history_end, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", LoadDataLayout.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", HIChartView.class);
    target.mTvTotalFeed = Utils.findRequiredViewAsType(source, R.id.tv_total_feed, "field 'mTvTotalFeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogFeedingChartFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvPond = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLoadView = null;
    target.mChartView = null;
    target.mTvTotalFeed = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer reference it after unbind.
    pondView.setOnClickListener(null);
    pondView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
