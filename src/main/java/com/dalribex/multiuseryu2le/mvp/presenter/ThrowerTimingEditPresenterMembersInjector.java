/*
 * Writes the RxErrorHandler, Application, ImageLoader and AppManager fields of a
 * ThrowerTimingEditPresenter that has already been created. The four providers are kept from
 * construction. injectMembers asks each for a value and passes it to a static setter that assigns
 * the field directly, so the presenter's fields must be visible in this package. Callers with
 * values in hand can use the setters directly, without the providers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class ThrowerTimingEditPresenterMembersInjector implements MembersInjector<ThrowerTimingEditPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ThrowerTimingEditPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Exposes only the MembersInjector interface to callers.
   */
  public static MembersInjector<ThrowerTimingEditPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ThrowerTimingEditPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static void setAppManager(ThrowerTimingEditPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Direct assignment with no check; passing null leaves the field null.
   */
  public static void setApplication(ThrowerTimingEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setRxErrorHandler(ThrowerTimingEditPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setImageLoader(ThrowerTimingEditPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @Override
  public void injectMembers(ThrowerTimingEditPresenter instance) {
    // Runs on every call and overwrites earlier values, in this order: error handler, Application,
    // ImageLoader, AppManager. If a provider throws, the fields after it are left unchanged.
    setRxErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }
}
