/*
 * Produces TemTreasureCalibrationPresenter objects for Dagger using StatisticsContract model and
 * View2 view providers. get() hands all six stored providers to provideInstance. That method
 * constructs the presenter from the first two, then writes four service fields with
 * TemTreasureCalibrationPresenterMembersInjector's static setters. create builds a factory around
 * given providers, and newInstance constructs a presenter from plain objects with no service
 * fields set.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.StatisticsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemTreasureCalibrationPresenterFactory implements Factory<TemTreasureCalibrationPresenter> {
  /**
   * Resolved anew inside every provideInstance call, like every other provider here.
   */
  private final Provider<StatisticsContract.Model> modelProvider;

  private final Provider<StatisticsContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No validation is done; null providers are only noticed when get() runs.
   */
  public TemTreasureCalibrationPresenterFactory(Provider<StatisticsContract.Model> modelProvider,
      Provider<StatisticsContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TemTreasureCalibrationPresenter get() {
    // Delegates so that the instance method and the static provideInstance share one construction
    // path.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TemTreasureCalibrationPresenter provideInstance(
      Provider<StatisticsContract.Model> modelProvider,
      Provider<StatisticsContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor receives only the model and view; errorHandler, application, imageLoader and
    // appManager are assigned by the next four lines, so this path has not set them while the
    // constructor runs.
    TemTreasureCalibrationPresenter instance = new TemTreasureCalibrationPresenter(modelProvider.get(), viewProvider.get());
    TemTreasureCalibrationPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    TemTreasureCalibrationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TemTreasureCalibrationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TemTreasureCalibrationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call; the given providers are shared by reference, not copied.
   */
  public static TemTreasureCalibrationPresenterFactory create(
      Provider<StatisticsContract.Model> modelProvider,
      Provider<StatisticsContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TemTreasureCalibrationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * For cases where the model and view are already built and the four service fields will be set
   * elsewhere or not at all.
   */
  public static TemTreasureCalibrationPresenter newInstance(StatisticsContract.Model model,
      StatisticsContract.View2 rootView) {
    return new TemTreasureCalibrationPresenter(model, rootView);
  }
}
