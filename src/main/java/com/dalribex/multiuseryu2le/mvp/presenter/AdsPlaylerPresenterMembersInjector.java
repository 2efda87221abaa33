/*
 * Fills four fields of an existing AdsPlaylerPresenter: error handler, application, image loader
 * and app manager. The injector keeps one Provider per dependency from construction. injectMembers
 * resolves each provider and routes the value through the public static inject methods, which
 * simply assign the field. Those static methods take ready values, so they work without an
 * injector instance.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AdsPlaylerPresenterMembersInjector implements MembersInjector<AdsPlaylerPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AdsPlaylerPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AdsPlaylerPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AdsPlaylerPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AdsPlaylerPresenter instance) {
    // Every injectMembers call runs get() on each provider anew. Injecting the same presenter
    // twice therefore overwrites all four fields with whatever the providers return the second
    // time.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(AdsPlaylerPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AdsPlaylerPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AdsPlaylerPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AdsPlaylerPresenter instance,
      AppManager appManager) {
    // The appManager field is assigned directly, so it has to stay reachable from this package.
    // Neither argument is checked for null.
    instance.appManager = appManager;
  }
}
