/*
 * Builds WirelessSwitchAddTimingPresenter objects for Dagger, wired with SaveSettingsContract
 * model and View2 view types. get() passes the six stored providers to provideInstance, which
 * creates the presenter from the model and view. It then sets the error handler, application,
 * image loader and app manager with WirelessSwitchAddTimingPresenterMembersInjector's static
 * setters. Static create and newInstance offer a factory from providers or a presenter without
 * those four fields.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.SaveSettingsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WirelessSwitchAddTimingPresenterFactory implements Factory<WirelessSwitchAddTimingPresenter> {
  /**
   * Resolved each time a presenter is built; this factory keeps no presenter or model of its own.
   */
  private final Provider<SaveSettingsContract.Model> modelProvider;

  private final Provider<SaveSettingsContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only assigns fields, so building the factory never resolves a dependency.
   */
  public WirelessSwitchAddTimingPresenterFactory(
      Provider<SaveSettingsContract.Model> modelProvider,
      Provider<SaveSettingsContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WirelessSwitchAddTimingPresenter get() {
    // Same result as calling provideInstance with this factory's providers.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static WirelessSwitchAddTimingPresenter provideInstance(
      Provider<SaveSettingsContract.Model> modelProvider,
      Provider<SaveSettingsContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Step order matters: construct with model and view, then make four field writes. The
    // presenter is returned only once all four are set, and an exception from any provider
    // abandons it.
    WirelessSwitchAddTimingPresenter instance = new WirelessSwitchAddTimingPresenter(modelProvider.get(), viewProvider.get());
    WirelessSwitchAddTimingPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    WirelessSwitchAddTimingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WirelessSwitchAddTimingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WirelessSwitchAddTimingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static WirelessSwitchAddTimingPresenterFactory create(
      Provider<SaveSettingsContract.Model> modelProvider,
      Provider<SaveSettingsContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WirelessSwitchAddTimingPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs from ready values and skips field injection, so this call does not assign the four
   * service fields.
   */
  public static WirelessSwitchAddTimingPresenter newInstance(SaveSettingsContract.Model model,
      SaveSettingsContract.View2 rootView) {
    return new WirelessSwitchAddTimingPresenter(model, rootView);
  }
}
