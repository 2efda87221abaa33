/*
 * Populates four fields of an existing WirelessSwitchAddTimingPresenter: error handler,
 * application, image loader and app manager. A provider for each is captured at construction.
 * injectMembers resolves each one and passes it to the matching static setter. Those setters can
 * also be called directly with a value already resolved.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Keeps providers instead of values, so values are looked up anew on each injection.
 */
public final class WirelessSwitchAddTimingPresenterMembersInjector implements MembersInjector<WirelessSwitchAddTimingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WirelessSwitchAddTimingPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<WirelessSwitchAddTimingPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new WirelessSwitchAddTimingPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WirelessSwitchAddTimingPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Direct field assignment, so the field must be visible from this package; null is stored as
   * given, and repeated calls overwrite the value.
   */
  public static void injectErrorHandler(WirelessSwitchAddTimingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WirelessSwitchAddTimingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WirelessSwitchAddTimingPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WirelessSwitchAddTimingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
