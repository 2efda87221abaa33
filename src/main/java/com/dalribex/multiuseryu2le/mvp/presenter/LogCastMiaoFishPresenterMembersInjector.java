/*
 * Sets four framework fields on an existing LogCastMiaoFishPresenter. injectMembers obtains one
 * value from each stored provider and passes it to a static setter that writes the matching field
 * directly. LogCastMiaoFishPresenterFactory reuses the same setters right after constructing a
 * presenter, so both paths produce the same field state.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Touches only errorHandler, application, imageLoader and appManager, never the presenter's
 * constructor arguments.
 */
public final class LogCastMiaoFishPresenterMembersInjector
    implements
        MembersInjector<LogCastMiaoFishPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public LogCastMiaoFishPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static MembersInjector<LogCastMiaoFishPresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new LogCastMiaoFishPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Providers are called fresh on each invocation, so reinjecting replaces all four fields.
   */
  @Override
  public void injectMembers(LogCastMiaoFishPresenter instance) {
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Plain field write; a null argument leaves the presenter with a null errorHandler.
   */
  public static void injectErrorHandler(LogCastMiaoFishPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(LogCastMiaoFishPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LogCastMiaoFishPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Replaces any existing appManager reference without checks.
   */
  public static void injectAppManager(LogCastMiaoFishPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
