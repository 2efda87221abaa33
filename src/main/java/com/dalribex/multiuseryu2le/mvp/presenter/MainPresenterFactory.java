/*
 * Creates MainPresenter objects by passing all six dependencies straight into the presenter's
 * constructor: the AppUpdateContract model and view, plus the error handler, application, image
 * loader and app manager. Nothing is set after construction, unlike ChartPresenterFactory, which
 * injects four fields afterwards. get hands the stored Providers to provideInstance, which
 * resolves each one and builds a new presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AppUpdateContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<AppUpdateContract.Model> model;

  private final Provider<AppUpdateContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainPresenterFactory(
      Provider<AppUpdateContract.Model> model,
      Provider<AppUpdateContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MainPresenterFactory create(
      Provider<AppUpdateContract.Model> model,
      Provider<AppUpdateContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Takes resolved values instead of Providers, so a MainPresenter can be built by hand. No
   * argument is checked, and nulls reach the constructor unchanged.
   */
  public static MainPresenter newInstance(AppUpdateContract.Model model,
                                          AppUpdateContract.View2 view, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    return new MainPresenter(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static MainPresenter provideInstance(
      Provider<AppUpdateContract.Model> model,
      Provider<AppUpdateContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are resolved left to right in argument order: model, view, error handler,
    // application, image loader, app manager. Then a new MainPresenter is constructed, so no two
    // calls share an instance. If any get() throws, no presenter is created.
    return new MainPresenter(model.get(), view.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
