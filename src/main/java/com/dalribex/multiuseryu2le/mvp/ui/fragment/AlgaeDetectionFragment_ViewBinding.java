/*
 * Finds each bound view of AlgaeDetectionFragment by id in the inflated layout, casts it to the
 * field's type and assigns it, throwing if a required view is missing or of another type. unbind
 * later nulls the same fields so the fragment no longer holds the views.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.highsoft.highcharts.core.HIChartView;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan.RadarScanView;
import com.dalribex.multiuseryu2le.mvp.ui.widgets.radarscan.RandomTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AlgaeDetectionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind nulls it to mark the bindings as cleared.
   */
  private AlgaeDetectionFragment target;

  @UiThread
  public AlgaeDetectionFragment_ViewBinding(AlgaeDetectionFragment target, View source) {
    this.target = target;

    // Every field here is required; if a lookup fails, the quoted field description appears in the
    // exception message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tv_algae_sum_result = Utils.findRequiredViewAsType(source, R.id.tv_algae_sum_result, "field 'tv_algae_sum_result'", TextView.class);
    target.algae_scrollview = Utils.findRequiredViewAsType(source, R.id.algae_scrollview, "field 'algae_scrollview'", ScrollView.class);
    target.mRadarScanView = Utils.findRequiredViewAsType(source, R.id.radar_scan, "field 'mRadarScanView'", RadarScanView.class);
    target.mRandomTextView = Utils.findRequiredViewAsType(source, R.id.random_textview, "field 'mRandomTextView'", RandomTextView.class);
    target.mViewForChart = Utils.findRequiredView(source, R.id.view_algae_chart, "field 'mViewForChart'");
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mImgBg'", ImageView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.hi_chart, "field 'mChartView'", HIChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlgaeDetectionFragment target = this.target;
    // A second unbind call is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_algae_sum_result = null;
    target.algae_scrollview = null;
    target.mRadarScanView = null;
    target.mRandomTextView = null;
    target.mViewForChart = null;
    target.mImgBg = null;
    target.mChartView = null;
  }
}
