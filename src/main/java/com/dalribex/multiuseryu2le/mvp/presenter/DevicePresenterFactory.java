/*
 * Builds DevicePresenter objects from six stored providers, with the model and view typed by
 * SplashContract. Unlike the field-injecting factories, all six values go straight into the
 * presenter constructor. provideInstance resolves each provider once and passes the values to
 * newInstance, so the constructor already sees the error handler, application, image loader and
 * app manager. Every get returns a new presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.SplashContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePresenterFactory implements Factory<DevicePresenter> {
  /**
   * All six providers feed constructor arguments; no field writes follow construction.
   */
  private final Provider<SplashContract.Model> deviceModelProvider;

  private final Provider<SplashContract.View2> deviceViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored unchecked, so a null provider only fails when get resolves it.
   */
  public DevicePresenterFactory(Provider<SplashContract.Model> deviceModelProvider,
      Provider<SplashContract.View2> deviceViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceViewProvider = deviceViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DevicePresenter get() {
    // No caching: each call gives a distinct presenter.
    return provideInstance(deviceModelProvider, deviceViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DevicePresenterFactory create(Provider<SplashContract.Model> deviceModelProvider,
      Provider<SplashContract.View2> deviceViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static form of the constructor.
    return new DevicePresenterFactory(deviceModelProvider, deviceViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DevicePresenter newInstance(SplashContract.Model deviceModel,
      SplashContract.View2 deviceView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Argument order must match the DevicePresenter constructor: model, view, error handler,
    // application, image loader, app manager.
    return new DevicePresenter(deviceModel, deviceView, errorHandler, application, imageLoader, appManager);
  }

  public static DevicePresenter provideInstance(Provider<SplashContract.Model> deviceModelProvider,
      Provider<SplashContract.View2> deviceViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so providers are resolved in that same order. A null
    // result is passed on as it is.
    return newInstance(deviceModelProvider.get(), deviceViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
