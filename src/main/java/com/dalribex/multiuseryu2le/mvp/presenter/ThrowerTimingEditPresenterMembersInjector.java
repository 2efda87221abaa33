package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Fills four fields of an existing ThrowerTimingEditPresenter. Model and view are outside its
 * reach.
 */
public final class ThrowerTimingEditPresenterMembersInjector implements g_2<ThrowerTimingEditPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public ThrowerTimingEditPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static g_2<ThrowerTimingEditPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<d_2> appManagerProvider) {
    return new ThrowerTimingEditPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * These setters assign the presenter's fields directly, so those fields cannot be made private
   * without breaking this class.
   */
  public static void setAppManager(ThrowerTimingEditPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }

  public static void setApplication(ThrowerTimingEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setRxErrorHandler(ThrowerTimingEditPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setImageLoader(ThrowerTimingEditPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Every call asks each provider once and replaces all four values. A provider that throws leaves
   * the earlier fields already set.
   */
  @Override
  public void injectMembers(ThrowerTimingEditPresenter instance) {
    setRxErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }
}
