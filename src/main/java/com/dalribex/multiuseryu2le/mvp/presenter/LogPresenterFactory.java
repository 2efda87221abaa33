/*
 * Builds LogPresenter objects for Dagger from EmptyPageContract's Model and View2. get() passes
 * the stored providers to provideInstance. That method constructs the presenter, then writes the
 * error handler, Application, ImageLoader and AppManager through LogPresenterMembersInjector's
 * static setters. A new presenter is created on every get(). newInstance gives just the
 * constructed object.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.EmptyPageContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are stored instead of values, so the dependencies are resolved per presenter rather
 * than once per factory.
 */
public final class LogPresenterFactory implements Factory<LogPresenter> {
  private final Provider<EmptyPageContract.Model> model;

  private final Provider<EmptyPageContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Only assigns fields; no provider is invoked.
   */
  public LogPresenterFactory(Provider<EmptyPageContract.Model> model,
      Provider<EmptyPageContract.View2> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Full path: fetch model and view, construct, then inject four fields.
   */
  @Override
  public LogPresenter get() {
    return provideInstance(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static LogPresenterFactory create(Provider<EmptyPageContract.Model> model,
      Provider<EmptyPageContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new LogPresenterFactory(model, view, rxErrorHandler, application, imageLoader,
        appManager);
  }

  /**
   * The four injected fields are not assigned by this method.
   */
  public static LogPresenter newInstance(EmptyPageContract.Model model,
      EmptyPageContract.View2 view) {
    return new LogPresenter(model, view);
  }

  public static LogPresenter provideInstance(Provider<EmptyPageContract.Model> model,
      Provider<EmptyPageContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // Construction comes first, so these four values are unavailable to LogPresenter's
    // constructor.
    LogPresenter instance = new LogPresenter(model.get(), view.get());
    // The same order as LogPresenterMembersInjector.injectMembers. If a provider throws, the
    // fields written before it remain set on the discarded object.
    LogPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    LogPresenterMembersInjector.injectApplication(instance, application.get());
    LogPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    LogPresenterMembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
