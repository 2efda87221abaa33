/*
 * Fills the framework fields of a PondManagerPresenter from four Providers: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. The Providers are fixed when the injector is
 * built. Every injectMembers call resolves them again and passes the values to public static
 * setters, one per field. Any code in the object graph that builds the presenter itself can call
 * those setters directly.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection only; the presenter must already be constructed when it is passed in.
 */
public final class PondManagerPresenterMembersInjector
    implements MembersInjector<PondManagerPresenter> {
  /**
   * The four final Provider fields are this class's only state, and nothing about a given
   * presenter is cached.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PondManagerPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<PondManagerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PondManagerPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(PondManagerPresenter instance) {
    // This runs in four steps, each of which resolves one value and writes one field. Injecting
    // the same presenter again overwrites all four fields with newly resolved values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      PondManagerPresenter instance, RxErrorHandler errorHandler) {
    // The value is stored exactly as given, with no validation, and null is accepted.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      PondManagerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      PondManagerPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      PondManagerPresenter instance, AppManager appManager) {
    // Writes the last of the four fields, and this write is independent of the other three.
    instance.appManager = appManager;
  }
}
