/*
 * Injects the error handler, application, image loader and app manager into an existing
 * SensitivityChartPresenter. Construction through create or the constructor only records four
 * Providers. injectMembers asks each provider for a value and forwards it to a static inject
 * method, which assigns the presenter's field directly. The static methods take ready values, so
 * they can set single fields without an injector.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class SensitivityChartPresenterMembersInjector implements MembersInjector<SensitivityChartPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SensitivityChartPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SensitivityChartPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SensitivityChartPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SensitivityChartPresenter instance) {
    // Each provider is resolved on every call, always in this order. Whether repeated calls get
    // the same objects depends only on what the providers return. A null instance fails with
    // NullPointerException at the first assignment.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(SensitivityChartPresenter instance,
      RxErrorHandler errorHandler) {
    // Because this assigns errorHandler directly, that field has to stay non-private and the
    // presenter must remain in this package.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SensitivityChartPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SensitivityChartPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SensitivityChartPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
