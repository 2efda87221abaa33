/*
 * Puts the error handler, application, image loader and app manager into the matching fields of a
 * RelationSuperiorPresenter that already exists. Providers are captured by the constructor and are
 * first resolved during injectMembers. injectMembers feeds each resolved value to a static setter
 * that assigns one field directly, so those fields must be visible within this package. The
 * setters can be used on their own when only one dependency has to be set.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class RelationSuperiorPresenterMembersInjector implements MembersInjector<RelationSuperiorPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RelationSuperiorPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Nothing is resolved yet, so a null provider only shows up as a NullPointerException during
    // injectMembers.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<RelationSuperiorPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new RelationSuperiorPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(RelationSuperiorPresenter instance) {
    // Providers are asked again on each call, so a second injection into the same presenter
    // replaces all four fields with the providers' current results.
    RelationSuperiorPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RelationSuperiorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RelationSuperiorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RelationSuperiorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(RelationSuperiorPresenter instance, AppManager appManager) {
    // Unchecked field assignment. A null instance throws a NullPointerException, and a null
    // appManager is stored as is.
    instance.appManager = appManager;
  }

  public static void injectApplication(RelationSuperiorPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(RelationSuperiorPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The handler lands in the field named errorHandler.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(RelationSuperiorPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
