/*
 * Makes ThrowerPresenter objects for Dagger from a WirelessSwitchContract2 model, a
 * WirelessSwitchView view and four framework services. Calling get() routes all providers into
 * provideInstance, which runs the two-argument constructor. It then injects the RxErrorHandler,
 * Application, ImageLoader and AppManager via ThrowerPresenterMembersInjector's static setters.
 * create and newInstance are static shortcuts for a factory or a presenter with no fields
 * injected.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.WirelessSwitchContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThrowerPresenterFactory implements Factory<ThrowerPresenter> {
  /**
   * Typed with the WirelessSwitchModel2 and WirelessSwitchView nested types, which must match the
   * ThrowerPresenter constructor's parameters.
   */
  private final Provider<WirelessSwitchContract2.WirelessSwitchModel2> modelProvider;

  private final Provider<WirelessSwitchContract2.WirelessSwitchView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Copies each provider reference into a final field; none is called here.
   */
  public ThrowerPresenterFactory(
      Provider<WirelessSwitchContract2.WirelessSwitchModel2> modelProvider,
      Provider<WirelessSwitchContract2.WirelessSwitchView> viewProvider,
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
  public ThrowerPresenter get() {
    // Each call constructs and injects a fresh presenter.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ThrowerPresenter provideInstance(
      Provider<WirelessSwitchContract2.WirelessSwitchModel2> modelProvider,
      Provider<WirelessSwitchContract2.WirelessSwitchView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor must finish before the four setters run, since they write fields on the
    // returned instance.
    ThrowerPresenter instance = new ThrowerPresenter(modelProvider.get(), viewProvider.get());
    ThrowerPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ThrowerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ThrowerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Last write; the instance is returned only after all four fields hold provider values.
    ThrowerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ThrowerPresenterFactory create(
      Provider<WirelessSwitchContract2.WirelessSwitchModel2> modelProvider,
      Provider<WirelessSwitchContract2.WirelessSwitchView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ThrowerPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves errorHandler, application, imageLoader and appManager as the constructor left them;
   * call ThrowerPresenterMembersInjector.injectMembers afterwards if they are needed.
   */
  public static ThrowerPresenter newInstance(
      WirelessSwitchContract2.WirelessSwitchModel2 model,
      WirelessSwitchContract2.WirelessSwitchView rootView) {
    return new ThrowerPresenter(model, rootView);
  }
}
