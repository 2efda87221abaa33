/*
 * Builds TemManyDaysChartsPresenter objects for the Dagger graph. The ChartDataDownloadContract
 * model and View2 are passed to the constructor. RxErrorHandler, Application, ImageLoader and
 * AppManager are then set by TemManyDaysChartsPresenter_MembersInjector's static inject helpers.
 * get() hands the six providers stored at construction to provideInstance, which resolves each
 * once and returns a new presenter per request. The static create builds a factory from providers,
 * and newInstance builds a presenter from plain values without field injection.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.ChartDataDownloadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemManyDaysChartsPresenterFactory implements Factory<TemManyDaysChartsPresenter> {
  private final Provider<ChartDataDownloadContract.Model> modelProvider;

  private final Provider<ChartDataDownloadContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the providers without calling or checking them; a null provider fails only when
   * provideInstance dereferences it.
   */
  public TemManyDaysChartsPresenterFactory(Provider<ChartDataDownloadContract.Model> modelProvider,
      Provider<ChartDataDownloadContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static TemManyDaysChartsPresenterFactory create(
      Provider<ChartDataDownloadContract.Model> modelProvider,
      Provider<ChartDataDownloadContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new TemManyDaysChartsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter returned here has only its model and view; the error handler, Application,
   * ImageLoader and AppManager must be supplied separately if this path is used.
   */
  public static TemManyDaysChartsPresenter newInstance(ChartDataDownloadContract.Model model,
      ChartDataDownloadContract.View2 view) {
    return new TemManyDaysChartsPresenter(model, view);
  }

  public static TemManyDaysChartsPresenter provideInstance(
      Provider<ChartDataDownloadContract.Model> modelProvider,
      Provider<ChartDataDownloadContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Resolves the model, then the view, and constructs the presenter before any field injection,
    // so the constructor runs without the four injected fields.
    TemManyDaysChartsPresenter instance = new TemManyDaysChartsPresenter(modelProvider.get(), viewProvider.get());
    // Field injection order is error handler, Application, ImageLoader, AppManager, one provider
    // call each. A throwing provider aborts the build, and the partly injected object is
    // discarded.
    TemManyDaysChartsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TemManyDaysChartsPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TemManyDaysChartsPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TemManyDaysChartsPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public TemManyDaysChartsPresenter get() {
    // Uses this factory's own providers and caches nothing, so each call returns a separate
    // presenter.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
