/*
 * Sets the error handler, application, image loader and app manager fields of a
 * RelationJuniorPresenter that already exists. injectMembers resolves each of the four stored
 * providers once and passes the result to the matching static setter. Each setter can also be
 * called on its own with a value already in hand.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Stores providers only, so each injectMembers call reads current values.
 */
public final class RelationJuniorPresenterMembersInjector implements MembersInjector<RelationJuniorPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RelationJuniorPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<RelationJuniorPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new RelationJuniorPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(RelationJuniorPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * A bare field write, so the field must be visible from this package; null is kept as given, and
   * calling again overwrites the value.
   */
  public static void injectErrorHandler(RelationJuniorPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RelationJuniorPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RelationJuniorPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RelationJuniorPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
