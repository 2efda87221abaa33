/*
 * Injects the four shared dependencies into a PondSortPresenter that already exists:
 * RxErrorHandler, Application, ImageLoader and AppManager. The providers are captured once at
 * construction. injectMembers draws a value from each and passes it to a matching static setter
 * that writes the field directly, so those fields must be accessible from this package. The
 * setters can be called alone when a value is already at hand.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class PondSortPresenterMembersInjector implements MembersInjector<PondSortPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PondSortPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers rely only on injectMembers.
   */
  public static MembersInjector<PondSortPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PondSortPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static void setAppManager(PondSortPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setApplication(PondSortPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setRxErrorHandler(PondSortPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The field is named errorHandler although the setter is named after the RxErrorHandler type;
    // it overwrites any earlier value without a check.
    instance.errorHandler = rxErrorHandler;
  }

  public static void setImageLoader(PondSortPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @Override
  public void injectMembers(PondSortPresenter instance) {
    // Fresh values are fetched on every call and overwrite the previous ones, in this order: error
    // handler, Application, ImageLoader, AppManager. If a provider throws, the remaining fields
    // stay as they were.
    setRxErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }
}
