/*
 * Builds LogFeedingChartPresenter objects from six providers held in final fields. The public
 * constructor and create store the providers, and nothing is resolved until get() runs. get()
 * passes all six to the static provideInstance. provideInstance calls the PondFeedingContract
 * model and View2 providers to run the two-argument constructor. It then resolves the error
 * handler, application, image loader and app manager, passing each to a static method of
 * LogFeedingChartPresenterMembersInjector. newInstance accepts ready objects but stops after the
 * constructor.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PondFeedingContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogFeedingChartPresenterFactory implements Factory<LogFeedingChartPresenter> {
  private final Provider<PondFeedingContract.Model> modelProvider;

  /**
   * The name says repository, but this provider yields the PondFeedingContract.View2 passed as the
   * second constructor argument, named rootView in newInstance.
   */
  private final Provider<PondFeedingContract.View2> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without calling them. A null provider only throws a NullPointerException
   * later, when get() uses it.
   */
  public LogFeedingChartPresenterFactory(Provider<PondFeedingContract.Model> modelProvider,
      Provider<PondFeedingContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LogFeedingChartPresenter get() {
    // Goes through provideInstance every time, so each get() builds and returns a new presenter.
    return provideInstance(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LogFeedingChartPresenterFactory create(
      Provider<PondFeedingContract.Model> modelProvider,
      Provider<PondFeedingContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogFeedingChartPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only. The four member injections that provideInstance applies afterwards are not
   * done here, so the presenter holds only what its constructor sets.
   */
  public static LogFeedingChartPresenter newInstance(PondFeedingContract.Model model,
      PondFeedingContract.View2 rootView) {
    return new LogFeedingChartPresenter(model, rootView);
  }

  public static LogFeedingChartPresenter provideInstance(
      Provider<PondFeedingContract.Model> modelProvider,
      Provider<PondFeedingContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs first. The dependencies from the last four providers are therefore not
    // yet available while it executes.
    LogFeedingChartPresenter instance = new LogFeedingChartPresenter(modelProvider.get(), repositoryProvider.get() );
    // Dependencies are injected in this order: error handler, application, image loader, app
    // manager. Each of the six providers is called exactly once per provideInstance call.
    LogFeedingChartPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    LogFeedingChartPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LogFeedingChartPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LogFeedingChartPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
