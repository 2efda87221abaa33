/*
 * Creates a LogWaterPresenter for Dagger. The model and view from WaterLogContract go into the
 * constructor. The error handler, application, image loader and app manager are set afterwards
 * through LogWaterPresenterMembersInjector. The six providers are stored at construction and only
 * read inside injectPresenter, which get() calls. Each get() builds a fresh presenter and performs
 * the full sequence: construction followed by four setter calls.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.WaterLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogWaterPresenterFactory implements Factory<LogWaterPresenter> {
  private final Provider<WaterLogContract.Model> modelProvider;

  private final Provider<WaterLogContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LogWaterPresenterFactory(
      Provider<WaterLogContract.Model> modelProvider,
      Provider<WaterLogContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call goes through injectPresenter, which keeps the construct-then-set order in one
   * place.
   */
  @Override
  public LogWaterPresenter get() {
    return injectPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LogWaterPresenterFactory create(
      Provider<WaterLogContract.Model> modelProvider,
      Provider<WaterLogContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogWaterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Performs only the constructor step. The four setter-injected collaborators remain unset on the
   * returned object.
   */
  public static LogWaterPresenter newInstance(WaterLogContract.Model model, WaterLogContract.View2 rootView) {
    return new LogWaterPresenter(model, rootView);
  }

  public static LogWaterPresenter injectPresenter(
      Provider<WaterLogContract.Model> modelProvider,
      Provider<WaterLogContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The instance must exist before the members injector can set anything on it. The model and
    // view are the only providers read for construction.
    LogWaterPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    LogWaterPresenterMembersInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    LogWaterPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    LogWaterPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    LogWaterPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Returned only after all four setters have run, so callers of get() receive a fully injected
    // presenter.
    return instance;
  }
}
