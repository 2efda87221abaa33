/*
 * Fills the errorHandler, application, imageLoader and appManager fields of a
 * FunctionMainPresenter that already exists. Providers are stored when the injector is built and
 * are first resolved in injectMembers. injectMembers passes each value to a matching static setter
 * in a fixed order: error handler, application, image loader, app manager. The setters assign
 * fields directly from this package and can be used alone to set a single dependency.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class FunctionMainPresenterMembersInjector implements MembersInjector<FunctionMainPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FunctionMainPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // No provider is called here, so a null one only causes a NullPointerException once
    // injectMembers runs.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<FunctionMainPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new FunctionMainPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(FunctionMainPresenter instance) {
    // Each call fetches fresh values from all four providers and replaces any values already in
    // the fields.
    FunctionMainPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FunctionMainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FunctionMainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FunctionMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(FunctionMainPresenter instance, AppManager appManager) {
    // Plain field write with no check. A null instance throws a NullPointerException, while a null
    // appManager is simply stored.
    instance.appManager = appManager;
  }

  public static void injectApplication(FunctionMainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(FunctionMainPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Stores the handler in the presenter's errorHandler field.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(FunctionMainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
