/*
 * Creates LogFeedingPresenter objects for Dagger, wired with PondSensorContract model and View2
 * view types. get() delegates to provideInstance, which builds the presenter from the model and
 * view providers. It then fills in the RxErrorHandler, Application, ImageLoader and AppManager
 * fields through LogFeedingPresenterMembersInjector's static setters. create wraps the
 * constructor, and newInstance builds a presenter with no field injection.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PondSensorContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogFeedingPresenterFactory implements Factory<LogFeedingPresenter> {
  /**
   * Only these first two providers reach the presenter's constructor; the other four are used
   * after it returns.
   */
  private final Provider<PondSensorContract.Model> modelProvider;

  private final Provider<PondSensorContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps references only; no provider is called until get() runs, so a bad binding surfaces at
   * the first get() rather than here.
   */
  public LogFeedingPresenterFactory(Provider<PondSensorContract.Model> modelProvider,
      Provider<PondSensorContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LogFeedingPresenter get() {
    // Passes the stored providers through unchanged, so this method and the static provideInstance
    // produce the same wiring.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LogFeedingPresenter provideInstance(
      Provider<PondSensorContract.Model> modelProvider,
      Provider<PondSensorContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // If any provider throws, the partly built presenter is dropped and the exception reaches the
    // caller; fields after the failing step stay unset on that object.
    LogFeedingPresenter instance = new LogFeedingPresenter(modelProvider.get(), viewProvider.get());
    LogFeedingPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    LogFeedingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LogFeedingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LogFeedingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static LogFeedingPresenterFactory create(
      Provider<PondSensorContract.Model> modelProvider,
      Provider<PondSensorContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LogFeedingPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only constructor arguments are applied here; the four injected fields must be set separately
   * if the presenter needs them.
   */
  public static LogFeedingPresenter newInstance(PondSensorContract.Model model,
      PondSensorContract.View2 rootView) {
    return new LogFeedingPresenter(model, rootView);
  }
}
