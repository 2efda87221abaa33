package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Sets four fields on a MicroBaseStationWifiPresenter that already exists. It never constructs
 * one, so creating the instance stays with the caller.
 */
public final class MicroBaseStationWifiPresenterMembersInjector implements g_2<MicroBaseStationWifiPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public MicroBaseStationWifiPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    // Only stores the providers. None is asked for a value until injectMembers runs, so a null
    // provider fails there and not here.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static g_2<MicroBaseStationWifiPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    return new MicroBaseStationWifiPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(MicroBaseStationWifiPresenter instance) {
    // Every call asks each provider again, in this fixed order. If one throws, the fields before
    // it stay set and the fields after it are left as they were.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the "mErrorHandler" field of MicroBaseStationWifiPresenter
   */
  public static void injectRxErrorHandler(MicroBaseStationWifiPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check, so passing null clears the field. The field has to stay
    // visible to this package or this line no longer compiles.
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Injects the "mApplication" field of MicroBaseStationWifiPresenter
   */
  public static void injectApplication(MicroBaseStationWifiPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Injects the "mImageLoader" field of MicroBaseStationWifiPresenter
   */
  public static void injectImageLoader(MicroBaseStationWifiPresenter instance,
      c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Injects the "mAppManager" field of MicroBaseStationWifiPresenter
   */
  public static void injectAppManager(MicroBaseStationWifiPresenter instance,
      d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
