/*
 * Assigns a WirelessSwitchSetPresenter's error handler, Application, image loader and app manager
 * after it has been constructed. The injector stores one Provider per field. injectMembers
 * resolves each of them and passes the results to public static setters.
 * WirelessSwitchSetPresenterFactory also uses these setters during construction, so the two
 * classes share a single definition of how each field is written.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Works on existing instances only; the model and view are set by the presenter's constructor, not
 * here.
 */
public final class WirelessSwitchSetPresenterMembersInjector implements MembersInjector<WirelessSwitchSetPresenter> {
  /**
   * Each injection calls get() on these Providers again rather than reusing earlier results.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WirelessSwitchSetPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<WirelessSwitchSetPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WirelessSwitchSetPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WirelessSwitchSetPresenter instance) {
    // Setters run in a fixed order. If a get() throws midway, the earlier fields stay set and the
    // later ones are skipped.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      WirelessSwitchSetPresenter instance, RxErrorHandler errorHandler) {
    // Shared with WirelessSwitchSetPresenterFactory, so any change here also applies to presenters
    // that factory builds.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      WirelessSwitchSetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      WirelessSwitchSetPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      WirelessSwitchSetPresenter instance, AppManager appManager) {
    // A direct field write, so the appManager field must remain accessible from this package.
    instance.appManager = appManager;
  }
}
