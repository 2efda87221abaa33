/*
 * Writes four framework fields into a WirelessSwitchOneKeyPresenter that is already constructed.
 * injectMembers resolves each provider and delegates to the matching static setter, and each
 * setter assigns the presenter field directly. WirelessSwitchOneKeyPresenterFactory reuses these
 * static setters after calling the constructor, so the factory route and the injector route fill
 * the same fields in the same order. The direct assignments require those fields to stay visible
 * within this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class WirelessSwitchOneKeyPresenterMembersInjector
    implements MembersInjector<WirelessSwitchOneKeyPresenter> {
  /**
   * Providers rather than values are kept, so each injectMembers call resolves them again.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WirelessSwitchOneKeyPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface and does not check the providers
   * for null.
   */
  public static MembersInjector<WirelessSwitchOneKeyPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WirelessSwitchOneKeyPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WirelessSwitchOneKeyPresenter instance) {
    // Resolution and assignment run in this order: error handler, application, image loader, app
    // manager. Injecting the same presenter twice overwrites the first values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      WirelessSwitchOneKeyPresenter instance, RxErrorHandler errorHandler) {
    // Plain field assignment, so null is accepted and stored.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WirelessSwitchOneKeyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WirelessSwitchOneKeyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WirelessSwitchOneKeyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
