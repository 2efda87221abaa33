/*
 * Fills four fields on a DeviceTimeSyncPresenter that already exists: its RxErrorHandler,
 * Application, ImageLoader and AppManager. injectMembers reads one value from each stored provider
 * and passes it to the matching static setter. Each setter writes the field directly, so those
 * fields must be reachable from this package. The static setters can also be used on their own
 * when a caller already holds the value.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class DeviceTimeSyncPresenterMembersInjector implements MembersInjector<DeviceTimeSyncPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceTimeSyncPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers and not on this class.
   */
  public static MembersInjector<DeviceTimeSyncPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new DeviceTimeSyncPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Assigns without a null check; passing null clears the field.
   */
  public static void setAppManager(DeviceTimeSyncPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setApplication(DeviceTimeSyncPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setRxErrorHandler(DeviceTimeSyncPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setImageLoader(DeviceTimeSyncPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @Override
  public void injectMembers(DeviceTimeSyncPresenter instance) {
    // Each call fetches values from the providers again and overwrites whatever the fields held,
    // so a second call re-injects rather than skipping. The order is error handler, Application,
    // ImageLoader, AppManager.
    setRxErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }
}
