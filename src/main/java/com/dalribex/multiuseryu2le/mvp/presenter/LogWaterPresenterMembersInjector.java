/*
 * Sets the RxErrorHandler, Application, ImageLoader and AppManager fields on a LogWaterPresenter
 * that has already been constructed. Four providers are kept from construction. injectMembers
 * takes one value from each and hands it to a static setter that assigns the field directly, which
 * requires the fields to be visible within this package. Callers that already have a value can
 * call a setter without going through the providers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class LogWaterPresenterMembersInjector implements MembersInjector<LogWaterPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LogWaterPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Typed as MembersInjector, so the graph only sees injectMembers.
   */
  public static MembersInjector<LogWaterPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LogWaterPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Plain assignment with no check; a null argument leaves the field null.
   */
  public static void setAppManager(LogWaterPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setApplication(LogWaterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setRxErrorHandler(LogWaterPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setImageLoader(LogWaterPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @Override
  public void injectMembers(LogWaterPresenter instance) {
    // Every call pulls new values and overwrites the four fields, in this order: error handler,
    // Application, ImageLoader, AppManager. A provider that throws stops the sequence and leaves
    // the later fields untouched.
    setRxErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }
}
