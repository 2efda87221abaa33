package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Field injector for LogCastMiaoFishPresenter. The static setters below are shared with
 * LogCastMiaoFishPresenterFactory, so both code paths set the same four fields.
 */
public final class LogCastMiaoFishPresenterMembersInjector
    implements
        g_2<LogCastMiaoFishPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<c_2> imageLoader;

  private final Provider<d_2> appManager;

  public LogCastMiaoFishPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static g_2<LogCastMiaoFishPresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    return new LogCastMiaoFishPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(LogCastMiaoFishPresenter instance) {
    // Each call reads all four providers again and replaces any earlier values. The order matches
    // the factory: error handler, application, imageLoader, appManager.
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Assigns the field directly rather than through a method, so errorHandler must keep
   * package-level access or wider.
   */
  public static void injectErrorHandler(LogCastMiaoFishPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(LogCastMiaoFishPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LogCastMiaoFishPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LogCastMiaoFishPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
