/*
 * Completes a SensorCalibrationPresenter by writing four of its fields: error handler,
 * Application, image loader and app manager. The injector captures one Provider per field.
 * injectMembers resolves each Provider in turn and passes the value to the static setter that owns
 * that field. The setters are public, so a factory or a test can set the fields without going
 * through Providers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter's constructor dependencies are not handled here; this class only sets fields after
 * construction.
 */
public final class SensorCalibrationPresenterMembersInjector
    implements MembersInjector<SensorCalibrationPresenter> {
  /**
   * Lookups happen at injection time rather than at construction, so the Providers may be created
   * before their values are ready.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SensorCalibrationPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SensorCalibrationPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SensorCalibrationPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SensorCalibrationPresenter instance) {
    // There is one get() per field, in declaration order. If one of them throws, the fields after
    // it keep their previous values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      SensorCalibrationPresenter instance, RxErrorHandler errorHandler) {
    // This assignment requires the presenter's errorHandler field to be visible to this package.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SensorCalibrationPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SensorCalibrationPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SensorCalibrationPresenter instance, AppManager appManager) {
    // A direct write, so repeated calls simply replace the stored AppManager.
    instance.appManager = appManager;
  }
}
