/*
 * Writes the four non-constructor dependencies of a HostInfoPresenter straight into its fields.
 * The instance form, made through create, holds providers and pulls a fresh value from each on
 * every injectMembers call. The static inject methods take ready values, and
 * HostInfoPresenterFactory calls them right after constructing a presenter. Assignments always run
 * in the same order, error handler first and app manager last, and no value is checked before it
 * is stored.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HostInfoPresenterMembersInjector
    implements MembersInjector<HostInfoPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HostInfoPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
   * the static setters.
   */
  public static MembersInjector<HostInfoPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HostInfoPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Re-reads all four providers on each call. Injecting the same presenter twice overwrites its
   * fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(HostInfoPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves the presenter holding null. The
   * target field must be reachable from this package for these static setters to compile.
   */
  public static void injectErrorHandler(HostInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HostInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HostInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(HostInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
