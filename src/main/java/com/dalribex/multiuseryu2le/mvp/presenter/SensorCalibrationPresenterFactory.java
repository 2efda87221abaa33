/*
 * Builds SensorCalibrationPresenter objects from a DeviceStatusContract model and View2 view. Each
 * presenter is constructed with those two values. SensorCalibrationPresenterMembersInjector then
 * sets the error handler, application, image loader and app manager on it. The factory's get()
 * reuses the six providers given at construction and delegates to the static provideInstance.
 * create offers the same factory through a static call. newInstance stops after the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.DeviceStatusContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SensorCalibrationPresenterFactory implements Factory<SensorCalibrationPresenter> {
  private final Provider<DeviceStatusContract.Model> modelProvider;
  
  /**
   * Supplies the View2 that the presenter takes as rootView.
   */
  private final Provider<DeviceStatusContract.View2> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public SensorCalibrationPresenterFactory(Provider<DeviceStatusContract.Model> modelProvider, Provider<DeviceStatusContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public SensorCalibrationPresenter get() {
    // Every call constructs a separate presenter; the providers are asked again each time.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static SensorCalibrationPresenterFactory create(Provider<DeviceStatusContract.Model> modelProvider, Provider<DeviceStatusContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SensorCalibrationPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static SensorCalibrationPresenter newInstance(DeviceStatusContract.Model model, DeviceStatusContract.View2 rootView) {
    // A presenter obtained here lacks the four framework fields until something else writes them.
    return new SensorCalibrationPresenter(model, rootView);
  }
  
  public static SensorCalibrationPresenter provideInstance(Provider<DeviceStatusContract.Model> modelProvider, Provider<DeviceStatusContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction happens first so the inject calls have an instance to write into; the model is
    // resolved before the view.
    SensorCalibrationPresenter instance = new SensorCalibrationPresenter(modelProvider.get(), repositoryProvider.get());
    // Writes follow a fixed order: error handler, application, image loader, app manager, each
    // fetched just before it is written.
    SensorCalibrationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SensorCalibrationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SensorCalibrationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorCalibrationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Only a fully injected presenter leaves this method.
    return instance;
  }
}
