package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import injection.FieldInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the four package-visible fields of an existing LogMedicitonManagerPresenter; it never
 * constructs one.
 */
public final class LogMedicitonManagerPresenterMembersInjector
    implements FieldInjector<LogMedicitonManagerPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  public LogMedicitonManagerPresenterMembersInjector(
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
   * The providers are stored as given and only read when injectMembers runs.
   */
  public static FieldInjector<LogMedicitonManagerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    return new LogMedicitonManagerPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Asks each provider once per call and overwrites the fields, so a repeated call replaces all
   * four values.
   */
  @Override
  public void injectMembers(LogMedicitonManagerPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Static so the factory can use it without an injector instance; the value is written as passed,
   * null included.
   */
  public static void injectErrorHandler(
      LogMedicitonManagerPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      LogMedicitonManagerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      LogMedicitonManagerPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      LogMedicitonManagerPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
