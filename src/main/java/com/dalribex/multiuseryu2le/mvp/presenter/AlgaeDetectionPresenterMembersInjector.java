/*
 * Sets four dependencies on an AlgaeDetectionPresenter that already exists: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. An instance keeps providers and, on
 * injectMembers, reads each once and passes the value to a static setter. The static setters can
 * also be called alone by code that already holds the values. Each setter writes a presenter field
 * directly, so those fields must stay reachable from this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AlgaeDetectionPresenterMembersInjector implements MembersInjector<AlgaeDetectionPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AlgaeDetectionPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AlgaeDetectionPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AlgaeDetectionPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AlgaeDetectionPresenter instance) {
    // Providers are read in this fixed order, one get() each per call. Calling injectMembers again
    // overwrites the fields with whatever the providers return then.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(AlgaeDetectionPresenter instance, RxErrorHandler errorHandler) {
    // No null check: a null value is stored as given. A null instance throws NullPointerException
    // here, after its provider has already been read by the caller.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AlgaeDetectionPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AlgaeDetectionPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AlgaeDetectionPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
