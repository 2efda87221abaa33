/*
 * Creates ModifyDeviceNamePresenter objects by passing all six dependencies straight to its
 * constructor: model, ModifyDeviceNameView, error handler, application, image loader and app
 * manager. Nothing is set on the presenter afterward, so every dependency is already available
 * inside its constructor. get() resolves the six stored providers through
 * provideModifyDeviceNamePresenter. newModifyDeviceNamePresenter instead takes values the caller
 * has already resolved.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ModifyDeviceNameContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps only providers, so each get() builds a new presenter.
 */
public final class ModifyDeviceNamePresenterFactory implements Factory<ModifyDeviceNamePresenter> {
  private final Provider<ModifyDeviceNameContract.Model> modelProvider;

  private final Provider<ModifyDeviceNameContract.ModifyDeviceNameView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ModifyDeviceNamePresenterFactory(Provider<ModifyDeviceNameContract.Model> modelProvider, Provider<ModifyDeviceNameContract.ModifyDeviceNameView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ModifyDeviceNamePresenter get() {
    return provideModifyDeviceNamePresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ModifyDeviceNamePresenterFactory create(Provider<ModifyDeviceNameContract.Model> modelProvider, Provider<ModifyDeviceNameContract.ModifyDeviceNameView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new ModifyDeviceNamePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Takes values the caller has already resolved, in the constructor's order, and looks nothing up
   * itself.
   */
  public static ModifyDeviceNamePresenter newModifyDeviceNamePresenter(ModifyDeviceNameContract.Model model, ModifyDeviceNameContract.ModifyDeviceNameView view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    return new ModifyDeviceNamePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static ModifyDeviceNamePresenter provideModifyDeviceNamePresenter(Provider<ModifyDeviceNameContract.Model> modelProvider, Provider<ModifyDeviceNameContract.ModifyDeviceNameView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Provider arguments are evaluated left to right, so the model is resolved first and the app
    // manager last; an exception from one stops the rest, and no presenter is built.
    return new ModifyDeviceNamePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
