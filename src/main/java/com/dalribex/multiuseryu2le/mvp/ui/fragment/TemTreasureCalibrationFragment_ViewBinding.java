/*
 * Connects TemTreasureCalibrationFragment to its layout. It finds the top bar and the three offset
 * fields by id, throwing if one is missing, and sends taps on btn_sure to submit through a
 * debounced listener. unbind nulls those fields, detaches the listener and throws if called a
 * second time.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TemTreasureCalibrationFragment_ViewBinding implements Unbinder {
  private TemTreasureCalibrationFragment target;

  private View viewSure;

  @UiThread
  public TemTreasureCalibrationFragment_ViewBinding(final TemTreasureCalibrationFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mEdWaterSurface = Utils.findRequiredViewAsType(source, R.id.ed_water_surface, "field 'mEdWaterSurface'", EditText.class);
    target.mEdWater = Utils.findRequiredViewAsType(source, R.id.ed_water, "field 'mEdWater'", EditText.class);
    target.mEdBed = Utils.findRequiredViewAsType(source, R.id.ed_bed, "field 'mEdBed'", EditText.class);
    // The sure button has no field in the fragment. viewSure is kept only so that unbind can clear
    // its listener.
    viewSure = Utils.findRequiredView(source, R.id.btn_sure, "method 'submit'");
    viewSure.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemTreasureCalibrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail fast at the check
    // above.
    this.target = null;

    target.mTopBar = null;
    target.mEdWaterSurface = null;
    target.mEdWater = null;
    target.mEdBed = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
