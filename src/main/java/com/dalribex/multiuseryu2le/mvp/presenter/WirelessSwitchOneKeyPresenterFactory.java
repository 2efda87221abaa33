/*
 * Builds WirelessSwitchOneKeyPresenter objects from six stored providers, with the model and view
 * typed by ImageUploadContract. get passes the providers to provideInstance. That method resolves
 * the model and view for the constructor through newInstance. It then resolves the error handler,
 * application, image loader and app manager and writes them with the static setters of
 * WirelessSwitchOneKeyPresenterMembersInjector. Every get yields a new presenter and calls each
 * provider once.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ImageUploadContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WirelessSwitchOneKeyPresenterFactory implements Factory<WirelessSwitchOneKeyPresenter> {
  /**
   * The model and view providers go to the constructor; the other four go to field writes made
   * after construction.
   */
  private final Provider<ImageUploadContract.Model> oneKeyModelProvider;

  private final Provider<ImageUploadContract.View2> oneKeyViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No null checks: a null provider fails with a NullPointerException only when get resolves it.
   */
  public WirelessSwitchOneKeyPresenterFactory(Provider<ImageUploadContract.Model> oneKeyModelProvider,
      Provider<ImageUploadContract.View2> oneKeyViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.oneKeyModelProvider = oneKeyModelProvider;
    this.oneKeyViewProvider = oneKeyViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WirelessSwitchOneKeyPresenter get() {
    // Nothing is cached, so each call creates a separate presenter with its own model and view.
    return provideInstance(oneKeyModelProvider, oneKeyViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static WirelessSwitchOneKeyPresenterFactory create(
      Provider<ImageUploadContract.Model> oneKeyModelProvider,
      Provider<ImageUploadContract.View2> oneKeyViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static route to the constructor.
    return new WirelessSwitchOneKeyPresenterFactory(oneKeyModelProvider, oneKeyViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static WirelessSwitchOneKeyPresenter newInstance(ImageUploadContract.Model oneKeyModel,
      ImageUploadContract.View2 oneKeyView) {
    // The returned presenter has only constructor state; its four framework fields stay unassigned
    // until they are injected.
    return new WirelessSwitchOneKeyPresenter(oneKeyModel, oneKeyView);
  }

  public static WirelessSwitchOneKeyPresenter provideInstance(
      Provider<ImageUploadContract.Model> oneKeyModelProvider,
      Provider<ImageUploadContract.View2> oneKeyViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor runs first, so it must not rely on the framework fields that this method
    // writes afterwards.
    WirelessSwitchOneKeyPresenter instance = newInstance(oneKeyModelProvider.get(), oneKeyViewProvider.get());
    // Writes the error handler, application, image loader and app manager in that order, each
    // resolved right before its write, with null stored as it is.
    WirelessSwitchOneKeyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WirelessSwitchOneKeyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WirelessSwitchOneKeyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WirelessSwitchOneKeyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
