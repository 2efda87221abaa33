package com.dalribex.multiuseryu2le.videogo.devicemgt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class EZDeviceSettingActivity_ViewBinding implements Unbinder {
  private EZDeviceSettingActivity target;

  @Keep
  public EZDeviceSettingActivity_ViewBinding(EZDeviceSettingActivity target) {
    // The window's decor view is the search root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public EZDeviceSettingActivity_ViewBinding(EZDeviceSettingActivity target, View source) {
    this.target = target;

    // A missing view throws, and the quoted field name appears in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mDeviceWifiLayout = Utils.findRequiredView(source, R.id.ez_device_wifi_layout, "field 'mDeviceWifiLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EZDeviceSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mDeviceWifiLayout = null;
  }
}
