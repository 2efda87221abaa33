package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * This class writes TemTreasurePresenter's fields directly. Those fields must remain accessible
 * from this package.
 */
public final class TemTreasurePresenterMembersInjector
    implements g_2<TemTreasurePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public TemTreasurePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static g_2<TemTreasurePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    return new TemTreasurePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Here the error handler goes into rxErrorHandler. Each call re-reads all four providers and
   * replaces the previous values.
   */
  @Override
  public void injectMembers(TemTreasurePresenter instance) {
    instance.rxErrorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * The method is named for errorHandler but stores into rxErrorHandler.
   * TemTreasurePresenterFactory calls it by this name.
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
      TemTreasurePresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
