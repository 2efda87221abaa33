/*
 * Assigns the error handler, application, image loader and app manager on a
 * WirelessSwitchPresenter. One Provider per dependency is stored when the injector is created.
 * injectMembers resolves each provider and passes the result to a static method that writes a
 * single field. WirelessSwitchPresenterFactory.provideInstance also calls those static methods
 * directly, right after constructing a presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class WirelessSwitchPresenterMembersInjector implements MembersInjector<WirelessSwitchPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WirelessSwitchPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<WirelessSwitchPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WirelessSwitchPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WirelessSwitchPresenter instance) {
    // The providers are resolved anew on each call, in this fixed order. A provider that throws
    // leaves the later fields as they were, and repeating the call overwrites all four.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(WirelessSwitchPresenter instance,
      RxErrorHandler errorHandler) {
    // WirelessSwitchPresenterFactory calls this method by name, so changing its signature breaks
    // that factory too. The field must also stay visible to this package.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WirelessSwitchPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WirelessSwitchPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WirelessSwitchPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
