/*
 * Creates LogHistoryPresenter instances for Dagger. A DailyLogContract model and View2 are passed
 * to the constructor, then LogHistoryPresenterMembersInjector's static setters write errorHandler,
 * application, imageLoader and appManager straight into the new object. All six providers are held
 * from construction, and get() consumes one value from each per call, returning a fresh presenter
 * every time. newInstance offers construction alone, without the four field writes.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.DailyLogContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogHistoryPresenterFactory implements Factory<LogHistoryPresenter> {
  /**
   * Held, not resolved. Model creation is deferred until a presenter is actually requested.
   */
  private final Provider<DailyLogContract.Model> modelProvider;

  private final Provider<DailyLogContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LogHistoryPresenterFactory(
      Provider<DailyLogContract.Model> modelProvider,
      Provider<DailyLogContract.View2> viewProvider,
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
   * Runs createWithMembers with the stored providers. No instance is kept between calls, so two
   * calls give two presenters.
   */
  @Override
  public LogHistoryPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static LogHistoryPresenterFactory create(
      Provider<DailyLogContract.Model> modelProvider,
      Provider<DailyLogContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogHistoryPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * The four injectable fields are not touched here. Code that takes this path has to set them
   * before the presenter uses them.
   */
  public static LogHistoryPresenter newInstance(
      DailyLogContract.Model model, DailyLogContract.View2 view) {
    return new LogHistoryPresenter(model, view);
  }

  public static LogHistoryPresenter createWithMembers(
      Provider<DailyLogContract.Model> modelProvider,
      Provider<DailyLogContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Fields are written only after the constructor returns, so nothing in LogHistoryPresenter's
    // constructor can use the injected error handler, application, image loader or app manager. A
    // provider that throws stops the sequence, and no presenter is returned.
    LogHistoryPresenter instance = new LogHistoryPresenter(modelProvider.get(), viewProvider.get());
    LogHistoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LogHistoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LogHistoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LogHistoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
