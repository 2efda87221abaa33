/*
 * Builds an EZRealPlayPresenter for Dagger by passing all six dependencies straight into its
 * constructor. These are the model and view from DeviceOperaLogContract plus the error handler,
 * application, image loader and app manager. Other factories here set four of these after
 * construction, but nothing is assigned here once the constructor returns, so a presenter from
 * newInstance is already complete. get() and create() both lead to the static injectPresenter,
 * which reads every provider once and builds a new presenter on each call.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.DeviceOperaLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EZRealPlayPresenterFactory implements Factory<EZRealPlayPresenter> {
  private final Provider<DeviceOperaLogContract.DeviceOperaLogModel> modelProvider;

  private final Provider<DeviceOperaLogContract.DeviceOperaLogView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public EZRealPlayPresenterFactory(
      Provider<DeviceOperaLogContract.DeviceOperaLogModel> modelProvider,
      Provider<DeviceOperaLogContract.DeviceOperaLogView> viewProvider,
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
   * Delegates to injectPresenter with the stored providers. The factory holds no other state.
   */
  @Override
  public EZRealPlayPresenter get() {
    return injectPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static entry equivalent to the public constructor. It performs no checks on the providers it
   * receives.
   */
  public static EZRealPlayPresenterFactory create(
      Provider<DeviceOperaLogContract.DeviceOperaLogModel> modelProvider,
      Provider<DeviceOperaLogContract.DeviceOperaLogView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EZRealPlayPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Takes finished objects rather than providers, for callers that already hold every dependency.
   * No further injection step follows.
   */
  public static EZRealPlayPresenter newInstance(
      DeviceOperaLogContract.DeviceOperaLogModel model,
      DeviceOperaLogContract.DeviceOperaLogView view, RxErrorHandler errorHandler,
      Application application, ImageLoader imageLoader, AppManager appManager) {
    return new EZRealPlayPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static EZRealPlayPresenter injectPresenter(
      Provider<DeviceOperaLogContract.DeviceOperaLogModel> modelProvider,
      Provider<DeviceOperaLogContract.DeviceOperaLogView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are read left to right, model first. Any failure while providing a dependency
    // therefore surfaces before the presenter exists.
    EZRealPlayPresenter instance = newInstance(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    return instance;
  }
}
