/*
 * Fills four fields of an existing PondEditBreedPresenter: errorHandler, application, imageLoader
 * and appManager. The providers are kept from construction and are first resolved when
 * injectMembers runs. injectMembers passes each resolved value to its static setter in the order
 * error handler, application, image loader, app manager. The setters assign the fields directly
 * from within this package and may also be called individually.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class PondEditBreedPresenterMembersInjector implements MembersInjector<PondEditBreedPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PondEditBreedPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Storage only. A null provider is accepted here and throws a NullPointerException once
    // injectMembers calls it.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<PondEditBreedPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PondEditBreedPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(PondEditBreedPresenter instance) {
    // Every call fetches new values from all four providers and overwrites whatever the fields
    // held before.
    PondEditBreedPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    PondEditBreedPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PondEditBreedPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PondEditBreedPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(PondEditBreedPresenter instance, AppManager appManager) {
    // A null instance makes this write throw a NullPointerException. A null appManager is stored
    // without complaint.
    instance.appManager = appManager;
  }

  public static void injectApplication(PondEditBreedPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(PondEditBreedPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Writes into the errorHandler field.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(PondEditBreedPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
