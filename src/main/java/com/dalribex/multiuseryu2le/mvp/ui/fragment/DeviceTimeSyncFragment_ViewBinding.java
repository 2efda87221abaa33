/*
 * Looks up the fragment's two time text views and its sync button inside a source view, stores
 * them on the fragment, and sends button clicks to the fragment's timeSync method; unbind clears
 * all of it.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;

public class DeviceTimeSyncFragment_ViewBinding implements Unbinder {
  private DeviceTimeSyncFragment target;

  /**
   * Keeps the button view so unbind can detach its listener after the fragment's field is cleared.
   */
  private View timeSyncView;

  @UiThread
  public DeviceTimeSyncFragment_ViewBinding(final DeviceTimeSyncFragment target, View source) {
    this.target = target;

    View view;
    target.mTimeTop = Utils.findRequiredViewAsType(source, R.id.tv_time_top, "field 'mTimeTop'", TextView.class);
    target.mTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom, "field 'mTimeBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_sync_btn, "field 'mBtnSync' and method 'timeSync'");
    target.mBtnSync = Utils.castView(view, R.id.time_sync_btn, "field 'mBtnSync'", Button.class);
    timeSyncView = view;
    // The debouncing listener drops rapid repeat clicks, so timeSync is not run twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timeSync();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTimeSyncFragment target = this.target;
    // A second unbind call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTop = null;
    target.mTimeBottom = null;
    target.mBtnSync = null;

    // Removing the listener stops the retained view from holding the old fragment.
    timeSyncView.setOnClickListener(null);
    timeSyncView = null;
  }
}
