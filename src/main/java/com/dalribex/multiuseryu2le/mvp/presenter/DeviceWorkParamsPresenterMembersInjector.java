/*
 * Puts four dependencies into an already constructed DeviceWorkParamsPresenter: the error handler,
 * application, image loader and app manager. The providers are stored at construction, and
 * injectMembers resolves them at call time. Each resolved value goes to one static setter that
 * writes a field directly, so these fields must be reachable from this package. The static setters
 * can also be called on their own to set a single field.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class DeviceWorkParamsPresenterMembersInjector implements MembersInjector<DeviceWorkParamsPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceWorkParamsPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only stores the providers. A null provider is not caught here and surfaces as a
    // NullPointerException inside injectMembers.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<DeviceWorkParamsPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new DeviceWorkParamsPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(DeviceWorkParamsPresenter instance) {
    // Providers are queried on every call, so injecting the same presenter twice overwrites all
    // four fields with whatever the providers return at that moment.
    DeviceWorkParamsPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    DeviceWorkParamsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceWorkParamsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeviceWorkParamsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(DeviceWorkParamsPresenter instance,
      AppManager appManager) {
    // A null instance makes this assignment throw a NullPointerException. A null appManager is
    // stored as is.
    instance.appManager = appManager;
  }

  public static void injectApplication(DeviceWorkParamsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(DeviceWorkParamsPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The value goes into the field named errorHandler, not a field named rxErrorHandler.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(DeviceWorkParamsPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
