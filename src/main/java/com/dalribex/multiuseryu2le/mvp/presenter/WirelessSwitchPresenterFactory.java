/*
 * Creates WirelessSwitchPresenter instances. It first constructs each one with the
 * WirelessSwitchContract model and view, then fills the error handler, application, image loader
 * and app manager through WirelessSwitchPresenterMembersInjector's static methods. Six Providers
 * are stored on construction. get passes them to provideInstance, so every request builds and
 * fills a new presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.WirelessSwitchContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WirelessSwitchPresenterFactory implements Factory<WirelessSwitchPresenter> {
  private final Provider<WirelessSwitchContract.Model> model;

  private final Provider<WirelessSwitchContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WirelessSwitchPresenterFactory(
      Provider<WirelessSwitchContract.Model> model,
      Provider<WirelessSwitchContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WirelessSwitchPresenter get() {
    // A new presenter is returned on each call, because this factory stores no instance.
    return provideInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static WirelessSwitchPresenterFactory create(
      Provider<WirelessSwitchContract.Model> model,
      Provider<WirelessSwitchContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WirelessSwitchPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static WirelessSwitchPresenter newInstance(
      WirelessSwitchContract.Model model, WirelessSwitchContract.View2 view) {
    // This path skips field injection entirely. The four fields that provideInstance sets are left
    // as the constructor made them unless the caller assigns them, for instance through
    // WirelessSwitchPresenterMembersInjector's static methods.
    return new WirelessSwitchPresenter(model, view);
  }

  public static WirelessSwitchPresenter provideInstance(
      Provider<WirelessSwitchContract.Model> model,
      Provider<WirelessSwitchContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model is resolved before the view, following left-to-right argument order. Construction
    // completes before any injected field is written, so the constructor body cannot depend on
    // those four values.
    WirelessSwitchPresenter instance = new WirelessSwitchPresenter(model.get(), view.get());
    // These static calls assign the fields directly. If a provider throws partway through, the
    // method exits and the partly filled presenter is never returned.
    WirelessSwitchPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    WirelessSwitchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WirelessSwitchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WirelessSwitchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
