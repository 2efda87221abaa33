/*
 * Assigns the shared framework services to a LogMedicitonManagerPresenter: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. Creating the injector stores a Provider for each
 * service. Calling injectMembers resolves all four and writes them into the presenter. It does
 * this through four static methods that perform the field assignments, and those methods can also
 * be called on their own.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only fields are handled here; the presenter's constructor arguments are supplied elsewhere,
 * before this injector sees the instance.
 */
public final class LogMedicitonManagerPresenterMembersInjector
    implements MembersInjector<LogMedicitonManagerPresenter> {
  /**
   * Each Provider stays final for the injector's lifetime, so the same sources are used for every
   * presenter this object injects.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LogMedicitonManagerPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<LogMedicitonManagerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogMedicitonManagerPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(LogMedicitonManagerPresenter instance) {
    // The four writes are independent and run in the order listed. An exception from one Provider
    // stops the rest, leaving the presenter partly filled.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      LogMedicitonManagerPresenter instance, RxErrorHandler errorHandler) {
    // Writes straight into the presenter's errorHandler field, which means that field must be
    // reachable from this package.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      LogMedicitonManagerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      LogMedicitonManagerPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      LogMedicitonManagerPresenter instance, AppManager appManager) {
    // Last of the four writes; if this method is called on its own, the other three fields are
    // left untouched.
    instance.appManager = appManager;
  }
}
