/*
 * Fills a LogHistoryPresenter's errorHandler, application, imageLoader and appManager fields after
 * it has been constructed. An instance built by create keeps four providers and, on each
 * injectMembers call, takes one new value from each and hands it to the matching static setter.
 * LogHistoryPresenterFactory calls those same static setters directly with values it has already
 * fetched. Each setter is a single assignment with no validation.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogHistoryPresenterMembersInjector
    implements MembersInjector<LogHistoryPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LogHistoryPresenterMembersInjector(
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
   * The providers are kept for later. None is called until injectMembers runs.
   */
  public static MembersInjector<LogHistoryPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogHistoryPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Values are fetched on each call rather than once, so repeated injection can replace earlier
   * values with new ones from the providers.
   */
  @Override
  public void injectMembers(LogHistoryPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Direct assignment to a field that must be visible within this package. Null is accepted and
   * stored as given.
   */
  public static void injectErrorHandler(LogHistoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LogHistoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LogHistoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LogHistoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
