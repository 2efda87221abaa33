/*
 * Writes four framework objects into an existing LogPresenter. injectMembers reads each stored
 * provider once and passes the result to a static setter that assigns the field directly.
 * LogPresenterFactory calls the same setters after constructing a presenter, so both paths end
 * with the same four fields populated.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Has no role in constructing LogPresenter; it only fills fields afterwards.
 */
public final class LogPresenterMembersInjector implements MembersInjector<LogPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public LogPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static MembersInjector<LogPresenter> create(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new LogPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Each call replaces all four fields with new provider output, in the order error handler,
   * application, image loader, app manager.
   */
  @Override
  public void injectMembers(LogPresenter instance) {
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Direct assignment; null is stored unchanged.
   */
  public static void injectErrorHandler(LogPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(LogPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LogPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LogPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
