/*
 * Builds DeviceAddPresenter objects from six stored providers, two of them typed by
 * DeviceListContract. get hands all providers to provideInstance. That method resolves the model
 * and view for the constructor through newInstance, then resolves four framework objects. It
 * writes them into the presenter with the static setters of DeviceAddPresenterMembersInjector. A
 * fresh presenter is made on every get, and each provider is called once per presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.DeviceListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceAddPresenterFactory implements Factory<DeviceAddPresenter> {
  /**
   * The model and view providers supply constructor arguments; the other four supply fields
   * assigned after the constructor returns.
   */
  private final Provider<DeviceListContract.Model> deviceAddModelProvider;

  private final Provider<DeviceListContract.View2> deviceAddViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are kept as given; a null one fails only when get resolves it.
   */
  public DeviceAddPresenterFactory(Provider<DeviceListContract.Model> deviceAddModelProvider,
      Provider<DeviceListContract.View2> deviceAddViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.deviceAddModelProvider = deviceAddModelProvider;
    this.deviceAddViewProvider = deviceAddViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DeviceAddPresenter get() {
    // Returns a new presenter on every call, with no caching in this class.
    return provideInstance(deviceAddModelProvider, deviceAddViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DeviceAddPresenterFactory create(
      Provider<DeviceListContract.Model> deviceAddModelProvider,
      Provider<DeviceListContract.View2> deviceAddViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static equivalent of the constructor.
    return new DeviceAddPresenterFactory(deviceAddModelProvider, deviceAddViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static DeviceAddPresenter newInstance(DeviceListContract.Model deviceAddModel, DeviceListContract.View2 deviceAddView) {
    // Only sets what the constructor takes; the four framework fields remain unassigned after this
    // returns.
    return new DeviceAddPresenter(deviceAddModel, deviceAddView);
  }

  public static DeviceAddPresenter provideInstance(
      Provider<DeviceListContract.Model> deviceAddModelProvider,
      Provider<DeviceListContract.View2> deviceAddViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The presenter constructor runs before the framework fields are written, so it must not
    // depend on them.
    DeviceAddPresenter instance = newInstance(deviceAddModelProvider.get(), deviceAddViewProvider.get());
    // Writes the error handler, application, image loader and app manager in that order, each
    // resolved just before its write and stored even if null.
    DeviceAddPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DeviceAddPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceAddPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeviceAddPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
