/*
 * Builds EZDeviceSettingPresenter objects from six stored providers, with the model and view typed
 * by PondContract. provideInstance resolves each provider once and passes all six values to the
 * constructor via newInstance. No fields are assigned afterwards, so the framework objects are
 * available inside the constructor itself. Each get creates a new presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PondContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EZDeviceSettingPresenterFactory implements Factory<EZDeviceSettingPresenter> {
  /**
   * The model and view come from PondContract providers; together with the other four, all feed
   * the constructor directly.
   */
  private final Provider<PondContract.PondModel> settingModelProvider;

  private final Provider<PondContract.PondView> settingViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored without checks; a null one surfaces only when get runs.
   */
  public EZDeviceSettingPresenterFactory(Provider<PondContract.PondModel> settingModelProvider,
      Provider<PondContract.PondView> settingViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.settingModelProvider = settingModelProvider;
    this.settingViewProvider = settingViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public EZDeviceSettingPresenter get() {
    // Returns a new presenter per call, with nothing cached.
    return provideInstance(settingModelProvider, settingViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static EZDeviceSettingPresenterFactory create(
      Provider<PondContract.PondModel> settingModelProvider,
      Provider<PondContract.PondView> settingViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static counterpart of the constructor.
    return new EZDeviceSettingPresenterFactory(settingModelProvider, settingViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static EZDeviceSettingPresenter newInstance(PondContract.PondModel settingModel,
      PondContract.PondView settingView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // The argument order must match the presenter constructor: model, view, error handler,
    // application, image loader, app manager.
    return new EZDeviceSettingPresenter(settingModel, settingView, errorHandler, application, imageLoader, appManager);
  }

  public static EZDeviceSettingPresenter provideInstance(
      Provider<PondContract.PondModel> settingModelProvider,
      Provider<PondContract.PondView> settingViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so providers resolve in the listed order. Null
    // results reach the constructor unchanged.
    return newInstance(settingModelProvider.get(), settingViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
