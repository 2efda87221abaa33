/*
 * Builds EZCameraListForSdkPresenter objects on demand from six providers held by the factory.
 * get() passes the stored providers to provideInstance, which pulls one value from each and hands
 * all six straight to the presenter's six-argument constructor, so no field is written after
 * construction. create wraps a set of providers in a new factory. newInstance takes values that
 * are already resolved and bypasses the providers completely.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.CameraInfoContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EZCameraListForSdkPresenterFactory implements Factory<EZCameraListForSdkPresenter> {
  private final Provider<CameraInfoContract.CameraInfoModel> modelProvider;
  
  /**
   * Supplies the CameraInfoView that reaches the presenter as its rootView argument, not a
   * repository.
   */
  private final Provider<CameraInfoContract.CameraInfoView> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  /**
   * Only stores the providers; nothing is resolved until get() runs, so creating the factory does
   * not touch any dependency.
   */
  public EZCameraListForSdkPresenterFactory(Provider<CameraInfoContract.CameraInfoModel> modelProvider, Provider<CameraInfoContract.CameraInfoView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public EZCameraListForSdkPresenter get() {
    // Each call builds a new presenter and calls get() once on every stored provider.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static EZCameraListForSdkPresenterFactory create(Provider<CameraInfoContract.CameraInfoModel> modelProvider, Provider<CameraInfoContract.CameraInfoView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new EZCameraListForSdkPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  /**
   * Serves callers that already hold the model, view and framework objects; the argument order
   * matches the presenter's constructor.
   */
  public static EZCameraListForSdkPresenter newInstance(CameraInfoContract.CameraInfoModel model, CameraInfoContract.CameraInfoView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    return new EZCameraListForSdkPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }
  
  public static EZCameraListForSdkPresenter provideInstance(Provider<CameraInfoContract.CameraInfoModel> modelProvider, Provider<CameraInfoContract.CameraInfoView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in the order model,
    // view, error handler, application, image loader, app manager; if one throws, construction
    // stops and the later providers are never asked.
    return new EZCameraListForSdkPresenter(modelProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
