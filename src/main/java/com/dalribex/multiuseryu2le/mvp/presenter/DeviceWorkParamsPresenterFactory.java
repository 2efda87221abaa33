/*
 * Supplies a DeviceWorkParamsPresenter to Dagger in two phases: the constructor receives the model
 * and the view, then four static setters on DeviceWorkParamsPresenterMembersInjector add the error
 * handler, application, image loader and app manager. The six providers are stored when the
 * factory is built, and get() draws from every one of them each time it runs. Because of that,
 * each call yields a separate presenter. The static create and newInstance methods let a component
 * build the factory, or a bare presenter, without first holding an instance of this class.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.DeviceWorkContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceWorkParamsPresenterFactory implements Factory<DeviceWorkParamsPresenter> {
  /**
   * Stored unresolved. Nothing is fetched from any provider until get() runs, so building the
   * factory does not build a model or a view.
   */
  private final Provider<DeviceWorkContract.DeviceWorkModel> modelProvider;

  private final Provider<DeviceWorkContract.DeviceWorkView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceWorkParamsPresenterFactory(
      Provider<DeviceWorkContract.DeviceWorkModel> modelProvider,
      Provider<DeviceWorkContract.DeviceWorkView> viewProvider,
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
   * Every call runs the whole construct-then-inject path again. This class keeps no cached
   * presenter, so sharing one presenter across calls depends on whatever wraps this factory.
   */
  @Override
  public DeviceWorkParamsPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static DeviceWorkParamsPresenterFactory create(
      Provider<DeviceWorkContract.DeviceWorkModel> modelProvider,
      Provider<DeviceWorkContract.DeviceWorkView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceWorkParamsPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter from ready values and stops there. None of the four injected members is
   * set, so a caller using this path must inject them itself before the presenter relies on them.
   */
  public static DeviceWorkParamsPresenter newInstance(
      DeviceWorkContract.DeviceWorkModel model, DeviceWorkContract.DeviceWorkView view) {
    return new DeviceWorkParamsPresenter(model, view);
  }

  public static DeviceWorkParamsPresenter createWithMembers(
      Provider<DeviceWorkContract.DeviceWorkModel> modelProvider,
      Provider<DeviceWorkContract.DeviceWorkView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs before any injection below, so it cannot see the error handler,
    // application, image loader or app manager. Each provider is queried once, in parameter order,
    // and if any of them throws, no presenter is returned.
    DeviceWorkParamsPresenter instance =
        new DeviceWorkParamsPresenter(modelProvider.get(), viewProvider.get());
    DeviceWorkParamsPresenterMembersInjector.injectRxErrorHandler(
        instance, errorHandlerProvider.get());
    DeviceWorkParamsPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    DeviceWorkParamsPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    DeviceWorkParamsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
