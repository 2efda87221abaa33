/*
 * Creates WirelessSwitchTimingPresenter objects from a DeviceSettingsContract model and View2
 * view. It then assigns the error handler, application, image loader and app manager through
 * WirelessSwitchTimingPresenterMembersInjector's static setters. The six providers passed to
 * create or the constructor are the factory's only state. get() runs the full
 * provideWirelessSwitchTimingPresenter sequence, while newWirelessSwitchTimingPresenter runs just
 * the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.DeviceSettingsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no presenter of its own, so each get() builds a new one.
 */
public final class WirelessSwitchTimingPresenterFactory implements Factory<WirelessSwitchTimingPresenter> {
  private final Provider<DeviceSettingsContract.Model> modelProvider;

  private final Provider<DeviceSettingsContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WirelessSwitchTimingPresenterFactory(Provider<DeviceSettingsContract.Model> modelProvider, Provider<DeviceSettingsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WirelessSwitchTimingPresenter get() {
    return provideWirelessSwitchTimingPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static WirelessSwitchTimingPresenterFactory create(Provider<DeviceSettingsContract.Model> modelProvider, Provider<DeviceSettingsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new WirelessSwitchTimingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns an object whose four service fields are unset; the caller must supply them before use.
   */
  public static WirelessSwitchTimingPresenter newWirelessSwitchTimingPresenter(DeviceSettingsContract.Model model, DeviceSettingsContract.View2 view) {
    return new WirelessSwitchTimingPresenter(model, view);
  }

  public static WirelessSwitchTimingPresenter provideWirelessSwitchTimingPresenter(Provider<DeviceSettingsContract.Model> modelProvider, Provider<DeviceSettingsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor receives only model and view and runs before any service field is set, so it
    // cannot use those services here.
    WirelessSwitchTimingPresenter instance = new WirelessSwitchTimingPresenter(modelProvider.get(), viewProvider.get());
    // The field setters run in a fixed order; a throwing provider aborts the method, and the
    // partly filled presenter is not returned.
    WirelessSwitchTimingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WirelessSwitchTimingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WirelessSwitchTimingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WirelessSwitchTimingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
