/*
 * Fills the rxErrorHandler, application, imageLoader and appManager fields of an
 * OrederDetailsPresenter after its constructor has run. injectMembers pulls one value from each
 * stored provider and assigns it. The static inject methods do the same for a single field with a
 * value supplied by the caller, and OrderDetailsPresenterFactory calls them one after another when
 * it builds a presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class OrderDetailsPresenterMembersInjector
    implements MembersInjector<OrederDetailsPresenter> {
  /**
   * Kept as providers rather than values, so each injectMembers call resolves them again.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderDetailsPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<OrederDetailsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDetailsPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(OrederDetailsPresenter instance) {
    // The error handler goes into the field named rxErrorHandler; renaming that presenter field
    // means changing this line and injectErrorHandler together.
    instance.rxErrorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * Plain field assignment with no null check; the field must be accessible from this package for
   * the write to compile.
   */
  public static void injectErrorHandler(
      OrederDetailsPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      OrederDetailsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      OrederDetailsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      OrederDetailsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
