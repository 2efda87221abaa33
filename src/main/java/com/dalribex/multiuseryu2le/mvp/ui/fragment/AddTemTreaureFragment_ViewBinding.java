/*
 * Connects AddTemTreaureFragment's four view fields and its three click methods to views in the
 * inflated layout, and undoes both in unbind. Each click goes through Butter Knife's
 * DebouncingOnClickListener, which drops clicks that follow another too closely, so a double tap
 * on the submit button sends one request.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddTemTreaureFragment_ViewBinding implements Unbinder {
  private AddTemTreaureFragment target;

  /**
   * These three views are kept only so that unbind can remove their listeners.
   */
  private View viewScan;

  private View viewLocation;

  private View viewSure;

  @UiThread
  public AddTemTreaureFragment_ViewBinding(final AddTemTreaureFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mEdDeviceId = Utils.findRequiredViewAsType(source, R.id.ed_device_id, "field 'mEdDeviceId'", EditText.class);
    target.mEdDeviceName = Utils.findRequiredViewAsType(source, R.id.ed_device_name, "field 'mEdDeviceName'", EditText.class);
    // tv_location is both a field and a click target, so it is looked up once and then cast to
    // TextView for the field.
    viewLocation = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'pickLocation'");
    target.mTvLocation = Utils.castView(viewLocation, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    viewLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickLocation();
      }
    });
    // btn_scan and btn_sure have no field on the fragment; only their listeners are set.
    viewScan = Utils.findRequiredView(source, R.id.btn_scan, "method 'scan'");
    viewScan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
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
    AddTemTreaureFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first; the fields and listeners are then released through the local copy.
    this.target = null;

    target.mTopBar = null;
    target.mEdDeviceId = null;
    target.mEdDeviceName = null;
    target.mTvLocation = null;

    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
