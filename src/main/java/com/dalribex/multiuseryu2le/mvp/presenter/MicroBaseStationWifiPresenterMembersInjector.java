/*
 * Injects an RxErrorHandler, Application, ImageLoader and AppManager into a
 * MicroBaseStationWifiPresenter after it has been constructed. Four providers are held.
 * injectMembers asks each one for a value and routes it through a public static setter that writes
 * one field of the presenter. The static setters can also be called alone when a caller already
 * holds the values.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class MicroBaseStationWifiPresenterMembersInjector implements MembersInjector<MicroBaseStationWifiPresenter> {
  /**
   * Held for the lifetime of this injector and read again on every injectMembers call.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MicroBaseStationWifiPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Equivalent to the constructor but typed as MembersInjector, which hides this concrete class
   * from callers.
   */
  public static MembersInjector<MicroBaseStationWifiPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MicroBaseStationWifiPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Order is fixed: the error handler is assigned first and the app manager last, so an exception
   * from a later provider leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(MicroBaseStationWifiPresenter instance) {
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
    // Writes the reference straight into the field with no null check, replacing any earlier
    // value.
    instance.errorHandler = mErrorHandler;
  }

  /**
   * Injects the "mApplication" field of MicroBaseStationWifiPresenter
   */
  public static void injectApplication(MicroBaseStationWifiPresenter instance,
      Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Injects the "mImageLoader" field of MicroBaseStationWifiPresenter
   */
  public static void injectImageLoader(MicroBaseStationWifiPresenter instance,
      ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the "mAppManager" field of MicroBaseStationWifiPresenter
   */
  public static void injectAppManager(MicroBaseStationWifiPresenter instance,
      AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
