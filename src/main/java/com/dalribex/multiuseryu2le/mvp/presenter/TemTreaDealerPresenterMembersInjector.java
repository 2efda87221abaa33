package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import injection.FieldInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four package-visible fields on an existing TemTreaDealerPresenter; it never constructs
 * one.
 */
public final class TemTreaDealerPresenterMembersInjector implements FieldInjector<TemTreaDealerPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public TemTreaDealerPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The providers are kept unchanged and read only during injectMembers.
   */
  public static FieldInjector<TemTreaDealerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    return new TemTreaDealerPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Reads every provider once per call and overwrites the fields, so a second call replaces all
   * four values.
   */
  @Override
  public void injectMembers(TemTreaDealerPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Static so it works without an injector instance; the argument is assigned as given, null
   * included.
   */
  public static void injectErrorHandler(
      TemTreaDealerPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      TemTreaDealerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      TemTreaDealerPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      TemTreaDealerPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
