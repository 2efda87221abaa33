/*
 * Assembles LogDailyPresenter objects from six providers. The LogDailyApi model and view types are
 * constructor arguments. RxErrorHandler, Application, ImageLoader and AppManager are assigned
 * afterwards through LogDailyPresenter_MembersInjector's static helpers. The graph calls get(),
 * which routes the stored providers into provideInstance; that method resolves each provider once
 * per call and returns a presenter it has just created. The factory keeps no presenter of its own.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.LogDailyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogDailyPresenterFactory implements Factory<LogDailyPresenter> {
  private final Provider<LogDailyApi.LogDailyContractModel> modelProvider;

  private final Provider<LogDailyApi.LogDailyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchanged and resolves none of them, so creating the factory is cheap and
   * free of side effects on the providers.
   */
  public LogDailyPresenterFactory(Provider<LogDailyApi.LogDailyContractModel> modelProvider,
      Provider<LogDailyApi.LogDailyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static LogDailyPresenterFactory create(
      Provider<LogDailyApi.LogDailyContractModel> modelProvider,
      Provider<LogDailyApi.LogDailyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LogDailyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Bypasses field injection; the caller gets a presenter holding only the model and view it
   * passed in.
   */
  public static LogDailyPresenter newInstance(LogDailyApi.LogDailyContractModel model,
      LogDailyApi.LogDailyView view) {
    return new LogDailyPresenter(model, view);
  }

  public static LogDailyPresenter provideInstance(
      Provider<LogDailyApi.LogDailyContractModel> modelProvider,
      Provider<LogDailyApi.LogDailyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Uses LogDailyContractModel and LogDailyView rather than a Model/View2 pair, but the pattern
    // is the same: construct first, then inject fields.
    LogDailyPresenter instance = new LogDailyPresenter(modelProvider.get(), viewProvider.get());
    // The four injection steps follow a fixed order, each taking a single value from its provider;
    // reordering them changes which provider is asked first.
    LogDailyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LogDailyPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    LogDailyPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LogDailyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public LogDailyPresenter get() {
    // Delegates with this factory's own providers, so two get() calls produce two separate
    // presenters.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
