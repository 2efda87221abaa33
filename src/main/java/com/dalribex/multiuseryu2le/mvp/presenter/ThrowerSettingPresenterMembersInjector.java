package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * This class writes ThrowerSettingPresenter's fields directly. Those fields must be visible to
 * this package for it to compile.
 */
public final class ThrowerSettingPresenterMembersInjector
    implements g_2<ThrowerSettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public ThrowerSettingPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static g_2<ThrowerSettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    return new ThrowerSettingPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call re-reads all four providers and overwrites the fields. A null instance throws
   * NullPointerException.
   */
  @Override
  public void injectMembers(ThrowerSettingPresenter instance) {
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * Each static setter assigns one field and reads no provider. ThrowerSettingPresenterFactory
   * uses all four right after construction.
   */
  public static void injectErrorHandler(
      ThrowerSettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ThrowerSettingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ThrowerSettingPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ThrowerSettingPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
