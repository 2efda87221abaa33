/*
 * Writes the error handler, application, image loader and app manager into a ChartPresenter. As an
 * injector, it keeps one Provider per dependency and resolves all four in injectMembers. The
 * public static inject methods each assign one field. ChartPresenterFactory.provideInstance calls
 * those static methods directly after construction, so their names and parameter lists are shared
 * with that factory.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class ChartPresenterMembersInjector implements MembersInjector<ChartPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChartPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ChartPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChartPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ChartPresenter instance) {
    // The order is fixed: error handler, application, image loader, app manager. Each provider is
    // resolved on every call, and a throwing provider leaves the fields after it untouched.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(ChartPresenter instance, RxErrorHandler errorHandler) {
    // Changing this method's name or signature breaks ChartPresenterFactory, which calls it
    // directly. The field must also stay non-private for this assignment to compile.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ChartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ChartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ChartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
