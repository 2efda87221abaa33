/*
 * Binds views from the activity layout to fields of EZDeviceSettingActivity and wires two
 * debounced click handlers to choosePond and confirmDelete. The constructor looks up every view at
 * once, and unbind reverses all of it, nulling fields and detaching listeners. Unbind may run only
 * once per binding.
 */
package com.dalribex.multiuseryu2le.videogo.devicemgt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class EZDeviceSettingActivity_ViewBinding implements Unbinder {
  private EZDeviceSettingActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners later.
   */
  private View viewPond;

  private View viewDelete;

  @Keep
  public EZDeviceSettingActivity_ViewBinding(EZDeviceSettingActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public EZDeviceSettingActivity_ViewBinding(final EZDeviceSettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field or method in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mDeviceWifiLayout = Utils.findRequiredView(source, R.id.ez_device_wifi_layout, "field 'mDeviceWifiLayout'");
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_ez_device_name, "field 'mNameText'", TextView.class);
    target.mSerialText = Utils.findRequiredViewAsType(source, R.id.tv_ez_device_serial, "field 'mSerialText'", TextView.class);
    target.mPondText = Utils.findRequiredViewAsType(source, R.id.tv_ez_device_pond, "field 'mPondText'", TextView.class);
    viewPond = Utils.findRequiredView(source, R.id.view_ez_device_pond, "method 'choosePond'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a quick
    // double tap calls choosePond only once.
    viewPond.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePond();
      }
    });
    viewDelete = Utils.findRequiredView(source, R.id.btn_ez_device_delete, "method 'confirmDelete'");
    viewDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EZDeviceSettingActivity target = this.target;
    // Target is nulled right after this check, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mDeviceWifiLayout = null;
    target.mNameText = null;
    target.mSerialText = null;
    target.mPondText = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    viewPond.setOnClickListener(null);
    viewPond = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
