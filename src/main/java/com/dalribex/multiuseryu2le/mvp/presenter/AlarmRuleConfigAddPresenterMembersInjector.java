/*
 * Sets four fields of an AlarmRuleConfigAddPresenter that already exists: the error handler, the
 * application, the image loader and the app manager, each taken from a Dagger provider. An
 * injector built by create keeps the four providers and, on each injectMembers call, asks every
 * one of them for a value and writes it straight into the matching presenter field. The static
 * inject methods set one field from a value the caller already holds, so a factory can fill the
 * presenter without keeping an injector instance.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AlarmRuleConfigAddPresenterMembersInjector
    implements MembersInjector<AlarmRuleConfigAddPresenter> {
  /**
   * Providers are stored unresolved, so every injectMembers call asks them again; whether that
   * returns a shared or a new object depends on how each provider is bound.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AlarmRuleConfigAddPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AlarmRuleConfigAddPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AlarmRuleConfigAddPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AlarmRuleConfigAddPresenter instance) {
    // Assignments run in this order, and a provider that throws stops the remaining ones, leaving
    // the later fields as they were.
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * Writes the presenter field directly, so that field must be visible from this package; a null
   * argument is stored as null with no check.
   */
  public static void injectErrorHandler(
      AlarmRuleConfigAddPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      AlarmRuleConfigAddPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      AlarmRuleConfigAddPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      AlarmRuleConfigAddPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
