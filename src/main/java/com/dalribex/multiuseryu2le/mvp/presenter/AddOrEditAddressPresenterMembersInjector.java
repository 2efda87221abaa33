/*
 * Sets the error handler, application, image loader and app manager on an
 * AddOrEditAddressPresenter that already exists. The constructor and create only store one
 * Provider per dependency. Later, injectMembers pulls a value from each provider and passes it to
 * the matching static inject method, which writes it straight into the presenter's field. Callers
 * that already hold plain values can use those static methods one at a time without building an
 * injector.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AddOrEditAddressPresenterMembersInjector implements MembersInjector<AddOrEditAddressPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddOrEditAddressPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AddOrEditAddressPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddOrEditAddressPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AddOrEditAddressPresenter instance) {
    // The providers are asked again on every call, always in this order. No null checks are made:
    // a null value is stored as it is, and a null instance throws NullPointerException at the
    // first write.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(AddOrEditAddressPresenter instance,
      RxErrorHandler errorHandler) {
    // This writes the field directly, so the presenter's errorHandler must not be private and must
    // stay in this package, or this line stops compiling.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddOrEditAddressPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddOrEditAddressPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddOrEditAddressPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
