/*
 * Sets the rxErrorHandler, application, imageLoader and appManager fields on a
 * TemTreasurePresenter that has already been constructed. injectMembers asks each stored provider
 * for a value on every call and assigns it. The static inject methods assign one caller-supplied
 * value each, and TemTreasurePresenterFactory uses them in sequence after construction.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class TemTreasurePresenterMembersInjector
    implements MembersInjector<TemTreasurePresenter> {
  /**
   * Held as providers, so each injection resolves them anew instead of reusing one captured value.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TemTreasurePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<TemTreasurePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TemTreasurePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(TemTreasurePresenter instance) {
    // The error handler lands in rxErrorHandler; this line and injectErrorHandler both depend on
    // that field name.
    instance.rxErrorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * Unchecked assignment: whatever is passed, including null, replaces the current field value.
   */
  public static void injectErrorHandler(
      TemTreasurePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(
      TemTreasurePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      TemTreasurePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      TemTreasurePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
