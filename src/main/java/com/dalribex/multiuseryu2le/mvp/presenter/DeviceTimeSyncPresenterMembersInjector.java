package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Fills four fields of an existing DeviceTimeSyncPresenter. Model and view are not set here.
 */
public final class DeviceTimeSyncPresenterMembersInjector implements g_2<DeviceTimeSyncPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public DeviceTimeSyncPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static g_2<DeviceTimeSyncPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<d_2> appManagerProvider) {
    return new DeviceTimeSyncPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * These setters assign the presenter's fields directly, so those fields must stay reachable from
   * this package.
   */
  public static void setAppManager(DeviceTimeSyncPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void setApplication(DeviceTimeSyncPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setRxErrorHandler(DeviceTimeSyncPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setImageLoader(DeviceTimeSyncPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Each provider is asked once per call, and repeated calls overwrite the fields. If one throws,
   * the fields set before it keep their values.
   */
  @Override
  public void injectMembers(DeviceTimeSyncPresenter instance) {
    setRxErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }
}
