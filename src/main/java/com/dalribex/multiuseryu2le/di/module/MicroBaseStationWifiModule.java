package com.dalribex.multiuseryu2le.di.module;

import app.contract.PermissionContract2;
import com.dalribex.multiuseryu2le.mvp.model.MicroBaseStationWifiModel;
import annotation.BindsAnnotation;
import annotation.DaggerModule;

/**
 * Only pairs MicroBaseStationWifiModel with PermissionContract2.Model. It holds no view and no
 * state.
 */
@DaggerModule
public abstract class MicroBaseStationWifiModule {
  @BindsAnnotation
  abstract PermissionContract2.Model bindModel(MicroBaseStationWifiModel model);
}
