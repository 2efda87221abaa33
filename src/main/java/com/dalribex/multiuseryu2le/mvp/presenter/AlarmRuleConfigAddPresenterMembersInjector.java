package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * This class assigns four fields of AlarmRuleConfigAddPresenter directly. Those fields must stay
 * accessible from this package, or this class stops compiling.
 */
public final class AlarmRuleConfigAddPresenterMembersInjector
    implements g_2<AlarmRuleConfigAddPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public AlarmRuleConfigAddPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static g_2<AlarmRuleConfigAddPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    return new AlarmRuleConfigAddPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Takes a fresh value from each provider on every call and overwrites whatever the fields held
   * before. The instance must not be null.
   */
  @Override
  public void injectMembers(AlarmRuleConfigAddPresenter instance) {
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * The static inject methods set one field each and never touch a provider. A factory can pass
   * values it has already fetched.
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
      AlarmRuleConfigAddPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
