/*
 * Builds a DeviceTimeSyncPresenter for Dagger in two steps. The presenter's constructor receives
 * only the PasswordContract2 model and view. The error handler, application, image loader and app
 * manager are then handed over one by one through DeviceTimeSyncPresenterMembersInjector. The
 * factory object only stores the six providers. get() and the static injectPresenter share one
 * path, so building through injectPresenter by hand gives the same result as going through a
 * factory. Every call creates a new presenter object.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PasswordContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceTimeSyncPresenterFactory implements Factory<DeviceTimeSyncPresenter> {
  private final Provider<PasswordContract2.Model> modelProvider;

  private final Provider<PasswordContract2.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceTimeSyncPresenterFactory(
      Provider<PasswordContract2.Model> modelProvider,
      Provider<PasswordContract2.View2> viewProvider,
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
   * Reads each provider once per call. Whether dependencies are shared across presenters therefore
   * depends on how those providers are scoped.
   */
  @Override
  public DeviceTimeSyncPresenter get() {
    return injectPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DeviceTimeSyncPresenterFactory create(
      Provider<PasswordContract2.Model> modelProvider,
      Provider<PasswordContract2.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceTimeSyncPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter whose four setter-injected collaborators are still unset. Only
   * injectPresenter completes it.
   */
  public static DeviceTimeSyncPresenter newInstance(PasswordContract2.Model model,
      PasswordContract2.View2 rootView) {
    return new DeviceTimeSyncPresenter(model, rootView);
  }

  public static DeviceTimeSyncPresenter injectPresenter(
      Provider<PasswordContract2.Model> modelProvider,
      Provider<PasswordContract2.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction has to come first because the setters below act on the existing instance. The
    // model and view are read before the other four providers.
    DeviceTimeSyncPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The four setters are independent of each other and run in a fixed order: error handler,
    // application, image loader, app manager.
    DeviceTimeSyncPresenterMembersInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    DeviceTimeSyncPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    DeviceTimeSyncPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    DeviceTimeSyncPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
