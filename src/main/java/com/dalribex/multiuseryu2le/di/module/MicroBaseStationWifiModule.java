/*
 * Abstract Dagger module that binds MicroBaseStationWifiModel as the PermissionContract2.Model
 * implementation; it holds no view and no state.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PermissionContract2;
import com.dalribex.multiuseryu2le.mvp.model.MicroBaseStationWifiModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class MicroBaseStationWifiModule {
  @Binds
  abstract PermissionContract2.Model bindModel(MicroBaseStationWifiModel model);
}
