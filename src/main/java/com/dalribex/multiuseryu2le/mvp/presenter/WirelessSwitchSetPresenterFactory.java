/*
 * Produces fully set-up WirelessSwitchSetPresenter objects. Each get() takes a ConfigContract
 * model and view from their Providers and passes them to the presenter's constructor. It then
 * fills the error handler, Application, image loader and app manager fields using
 * WirelessSwitchSetPresenterMembersInjector's static setters. The static
 * provideWirelessSwitchSetPresenter contains the whole sequence, so callers holding Providers can
 * build a presenter without creating a factory. A new presenter is made on every call.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ConfigContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory for WirelessSwitchSetPresenter; get() is the only way the object
 * graph asks this class for an instance.
 */
public final class WirelessSwitchSetPresenterFactory implements Factory<WirelessSwitchSetPresenter> {
  /**
   * ConfigContract.Model is resolved once per presenter built and becomes the constructor's first
   * argument.
   */
  private final Provider<ConfigContract.Model> modelProvider;

  /**
   * The view is typed ConfigContract.View2 and becomes the presenter's rootView constructor
   * argument.
   */
  private final Provider<ConfigContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WirelessSwitchSetPresenterFactory(
      Provider<ConfigContract.Model> modelProvider,
      Provider<ConfigContract.View2> viewProvider,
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
   * Returns a different presenter on each call, because the static builder always goes through
   * newInstance, which uses new.
   */
  @Override
  public WirelessSwitchSetPresenter get() {
    return provideWirelessSwitchSetPresenter(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static WirelessSwitchSetPresenterFactory create(
      Provider<ConfigContract.Model> modelProvider,
      Provider<ConfigContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WirelessSwitchSetPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Construction only: the returned presenter still has null errorHandler, application,
   * imageLoader and appManager fields until the setters below run.
   */
  public static WirelessSwitchSetPresenter newInstance(ConfigContract.Model model, ConfigContract.View2 rootView) {
    return new WirelessSwitchSetPresenter(model, rootView);
  }

  public static WirelessSwitchSetPresenter provideWirelessSwitchSetPresenter(
      Provider<ConfigContract.Model> modelProvider,
      Provider<ConfigContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model is fetched before the view, following argument order; only these two values are
    // available when the constructor runs.
    WirelessSwitchSetPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Field setup is delegated to WirelessSwitchSetPresenterMembersInjector, so this factory and
    // that injector always assign the same four fields.
    WirelessSwitchSetPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    WirelessSwitchSetPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    WirelessSwitchSetPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    WirelessSwitchSetPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    // The presenter is handed back only once every field is set; any Provider failure prevents a
    // presenter from being returned.
    return instance;
  }
}
