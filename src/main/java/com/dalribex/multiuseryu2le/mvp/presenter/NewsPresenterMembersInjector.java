/*
 * Assigns the error handler, application, image loader and app manager of a NewsPresenter after it
 * has been built. The four Providers given to create or the constructor are resolved inside
 * injectMembers, once per call and in a fixed order. Each value is then passed to a static method
 * that writes one field. Those static methods take plain values and can be called on their own.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class NewsPresenterMembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // A failing provider stops the sequence at that point, and a null instance throws
    // NullPointerException at the first write. Calling this twice replaces all four fields.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(NewsPresenter instance, RxErrorHandler errorHandler) {
    // The target here is NewsPresenter's rxErrorHandler field, not a field named errorHandler, so
    // renaming the field means changing this line as well.
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(NewsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NewsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NewsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
