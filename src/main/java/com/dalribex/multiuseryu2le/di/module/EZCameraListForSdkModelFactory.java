/*
 * Supplies CameraInfoContract.CameraInfoModel for EZCameraListForSdkModule. get() draws an
 * EZCameraListForSdkModel from the provider and hands it to the module's bindModel, which returns
 * the same object as the interface type. A null result is rejected.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CameraInfoContract;
import com.dalribex.multiuseryu2le.mvp.model.EZCameraListForSdkModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EZCameraListForSdkModelFactory implements Factory<CameraInfoContract.CameraInfoModel> {
  private final EZCameraListForSdkModule module;

  /**
   * Queried once per get(); the factory stores no model of its own.
   */
  private final Provider<EZCameraListForSdkModel> modelProvider;

  public EZCameraListForSdkModelFactory(EZCameraListForSdkModule module, Provider<EZCameraListForSdkModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static EZCameraListForSdkModelFactory create(EZCameraListForSdkModule module, Provider<EZCameraListForSdkModel> modelProvider) {
    return new EZCameraListForSdkModelFactory(module, modelProvider);
  }

  public static CameraInfoContract.CameraInfoModel provideFromProvider(EZCameraListForSdkModule module, Provider<EZCameraListForSdkModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static CameraInfoContract.CameraInfoModel provideChecked(EZCameraListForSdkModule module, EZCameraListForSdkModel model) {
    // Fails with NullPointerException and this message when bindModel yields null, for instance if
    // the provider produced null.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CameraInfoContract.CameraInfoModel get() {
    return provideFromProvider(module, modelProvider);
  }
}
