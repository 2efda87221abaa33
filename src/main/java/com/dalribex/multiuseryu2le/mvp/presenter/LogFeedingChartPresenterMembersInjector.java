/*
 * Sets four dependencies on an existing LogFeedingChartPresenter: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. The injector keeps providers; injectMembers reads
 * each once and passes the result to the matching static setter. Each static setter can also be
 * called on its own when the value is at hand. The setters write presenter fields directly, so
 * those fields must remain accessible from this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class LogFeedingChartPresenterMembersInjector implements MembersInjector<LogFeedingChartPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public LogFeedingChartPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<LogFeedingChartPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogFeedingChartPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(LogFeedingChartPresenter instance) {
    // Fixed order, one provider read per dependency per call; calling again reassigns all four
    // fields.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(LogFeedingChartPresenter instance,
      RxErrorHandler errorHandler) {
    // No validation: a null value is stored as is, and a null instance raises NullPointerException
    // on this line.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LogFeedingChartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LogFeedingChartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LogFeedingChartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
