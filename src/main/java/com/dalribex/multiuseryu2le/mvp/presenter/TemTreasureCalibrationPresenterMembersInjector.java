/*
 * Assigns the service fields of an existing TemTreasureCalibrationPresenter from four providers.
 * injectMembers fetches one value per provider and writes it through the matching static setter,
 * error handler first and app manager last. TemTreasureCalibrationPresenterFactory reuses these
 * static setters after construction, so both routes set the same four fields.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class TemTreasureCalibrationPresenterMembersInjector implements MembersInjector<TemTreasureCalibrationPresenter> {
  /**
   * Read on every injectMembers call rather than once at construction, so the values are whatever
   * the provider returns at that time.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Takes the providers in the same order in which the setters run.
   */
  public TemTreasureCalibrationPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<TemTreasureCalibrationPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TemTreasureCalibrationPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A second call asks every provider again and may store different objects than the first.
   */
  @Override
  public void injectMembers(TemTreasureCalibrationPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the "mErrorHandler" field of TemTreasureCalibrationPresenter
   */
  public static void injectRxErrorHandler(TemTreasureCalibrationPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Stores the reference as given; a null handler leaves errorHandler null.
    instance.errorHandler = mErrorHandler;
  }

  /**
   * Injects the "mApplication" field of TemTreasureCalibrationPresenter
   */
  public static void injectApplication(TemTreasureCalibrationPresenter instance,
      Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Injects the "mImageLoader" field of TemTreasureCalibrationPresenter
   */
  public static void injectImageLoader(TemTreasureCalibrationPresenter instance,
      ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the "mAppManager" field of TemTreasureCalibrationPresenter
   */
  public static void injectAppManager(TemTreasureCalibrationPresenter instance,
      AppManager mAppManager) {
    // Final step of injectMembers; reaching here means the other three fields were already
    // written.
    instance.appManager = mAppManager;
  }
}
