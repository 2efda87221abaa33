/*
 * Produces LogCastMiaoFishPresenter instances for Dagger from the CastMiaoFishContract model and
 * view. get() delegates to provideInstance, which constructs the presenter with those two values.
 * It then pulls the error handler, Application, ImageLoader and AppManager and assigns them
 * through LogCastMiaoFishPresenterMembersInjector's static setters. Nothing is stored between
 * calls, so each get() returns a new object. newInstance covers construction only.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.CastMiaoFishContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Contract types come from CastMiaoFishContract even though the presenter's name differs; they are
 * used exactly as declared.
 */
public final class LogCastMiaoFishPresenterFactory implements Factory<LogCastMiaoFishPresenter> {
  private final Provider<CastMiaoFishContract.Model> model;

  private final Provider<CastMiaoFishContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Saves the six providers; they are only called from provideInstance.
   */
  public LogCastMiaoFishPresenterFactory(
      Provider<CastMiaoFishContract.Model> model,
      Provider<CastMiaoFishContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Each invocation triggers six provider lookups and one constructor call.
   */
  @Override
  public LogCastMiaoFishPresenter get() {
    return provideInstance(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static LogCastMiaoFishPresenterFactory create(
      Provider<CastMiaoFishContract.Model> model,
      Provider<CastMiaoFishContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new LogCastMiaoFishPresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Bypasses field injection entirely, so the four injected fields are not set by this method.
   */
  public static LogCastMiaoFishPresenter newInstance(CastMiaoFishContract.Model model, CastMiaoFishContract.View2 view) {
    return new LogCastMiaoFishPresenter(model, view);
  }

  public static LogCastMiaoFishPresenter provideInstance(
      Provider<CastMiaoFishContract.Model> model,
      Provider<CastMiaoFishContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // The constructor sees only model and view; the other dependencies are assigned afterwards.
    LogCastMiaoFishPresenter instance = new LogCastMiaoFishPresenter(model.get(), view.get());
    // Assignment order is error handler, application, image loader, app manager. An exception from
    // a later provider stops the method with no presenter returned.
    LogCastMiaoFishPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    LogCastMiaoFishPresenterMembersInjector.injectApplication(instance, application.get());
    LogCastMiaoFishPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    LogCastMiaoFishPresenterMembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
