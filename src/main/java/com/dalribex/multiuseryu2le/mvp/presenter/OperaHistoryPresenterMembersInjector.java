/*
 * Supplies an OperaHistoryPresenter with its error handler, Application, image loader and app
 * manager after the object exists. Four Providers are held and resolved each time injectMembers
 * runs, and each resolved value goes through a static setter. Unlike most setters here, the
 * error-handler setter writes a field named rxErrorHandler on this presenter, so the setter name
 * and the field name differ.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements MembersInjector for OperaHistoryPresenter; it sets fields only and never constructs
 * the presenter.
 */
public final class OperaHistoryPresenterMembersInjector implements MembersInjector<OperaHistoryPresenter> {
  /**
   * Kept as a Provider so that resolution is deferred to each injectMembers call.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public OperaHistoryPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<OperaHistoryPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OperaHistoryPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(OperaHistoryPresenter instance) {
    // The calls run in a fixed order, with one Provider lookup each. A failing lookup leaves the
    // later fields unset.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      OperaHistoryPresenter instance, RxErrorHandler errorHandler) {
    // The target is the presenter's rxErrorHandler field, not errorHandler. Renaming either side
    // requires updating this line.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      OperaHistoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      OperaHistoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      OperaHistoryPresenter instance, AppManager appManager) {
    // A direct field write, so the appManager field must not be private in the presenter.
    instance.appManager = appManager;
  }
}
