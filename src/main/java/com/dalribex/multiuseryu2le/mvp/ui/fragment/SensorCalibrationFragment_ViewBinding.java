/*
 * Connects SensorCalibrationFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and routes clicks on the confirm button
 * to click; unbind reverses all of that. unbind may run only once per binding, and the fragment
 * fields are null afterwards.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalribex.multiuseryu2le.R;

public class SensorCalibrationFragment_ViewBinding implements Unbinder {
  private SensorCalibrationFragment target;

  private View sureButtonClickListener;

  @UiThread
  public SensorCalibrationFragment_ViewBinding(final SensorCalibrationFragment target, View view) {
    this.target = target;

    // The findRequired helpers fail with an exception whose message includes the given description
    // when the id is absent, so a layout missing any of these views fails at bind time.
    target.tv_calibration_top = Utils.findRequiredViewAsType(view, R.id.tv_calibration_top, "field 'tv_calibration_top'", TextView.class);
    target.tv_calibration_bottom = Utils.findRequiredViewAsType(view, R.id.tv_calibration_bottom, "field 'tv_calibration_bottom'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.btn_calibration_sure, "field 'btn_calibration_sure' and method 'click'");
    target.btn_calibration_sure = Utils.castView(view1, R.id.btn_calibration_sure, "field 'btn_calibration_sure'", Button.class);
    // The button view is kept so unbind can detach its listener.
    sureButtonClickListener = view1;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the fragment's
    // click method.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.view_sen_calib_ready = Utils.findRequiredView(view, R.id.view_sen_calib_ready, "field 'view_sen_calib_ready'");
    target.view_sen_calib = Utils.findRequiredView(view, R.id.view_sen_calib, "field 'view_sen_calib'");
    target.tv_time_sync_01 = Utils.findRequiredViewAsType(view, R.id.tv_time_sync_01, "field 'tv_time_sync_01'", TextView.class);
    target.tv_time_sync_02 = Utils.findRequiredViewAsType(view, R.id.tv_time_sync_02, "field 'tv_time_sync_02'", TextView.class);
    target.tv_time_sync_03 = Utils.findRequiredViewAsType(view, R.id.tv_time_sync_03, "field 'tv_time_sync_03'", TextView.class);
    target.tv_sen_calib_01 = Utils.findRequiredViewAsType(view, R.id.tv_sen_calib_01, "field 'tv_sen_calib_01'", TextView.class);
    target.tv_sen_calib_02 = Utils.findRequiredViewAsType(view, R.id.tv_sen_calib_02, "field 'tv_sen_calib_02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorCalibrationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_calibration_top = null;
    target.tv_calibration_bottom = null;
    target.btn_calibration_sure = null;
    target.view_sen_calib_ready = null;
    target.view_sen_calib = null;
    target.tv_time_sync_01 = null;
    target.tv_time_sync_02 = null;
    target.tv_time_sync_03 = null;
    target.tv_sen_calib_01 = null;
    target.tv_sen_calib_02 = null;

    // Removing the listener drops the reference from the button back to the fragment.
    sureButtonClickListener.setOnClickListener(null);
    sureButtonClickListener = null;
  }
}
