/*
 * Sets four framework fields on an IntegralConvertRecordPresenter that has already been built: an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The instance keeps one
 * javax.inject Provider per dependency. injectMembers takes a value from each Provider and passes
 * it to a matching static setter. The static setters can also be called directly with ready
 * values, which is how a factory that builds the presenter itself can reuse them.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's MembersInjector, so the object graph can fill in a presenter it did not
 * construct.
 */
public final class IntegralConvertRecordPresenterMembersInjector implements MembersInjector<IntegralConvertRecordPresenter> {
  /**
   * Providers are stored rather than values, so every injectMembers call performs a fresh lookup;
   * whether that yields a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IntegralConvertRecordPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<IntegralConvertRecordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IntegralConvertRecordPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(IntegralConvertRecordPresenter instance) {
    // Fields are set in a fixed order: error handler, then application, then image loader, then
    // app manager. If a get() throws, the fields set before it stay set and the later ones keep
    // whatever they held.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      IntegralConvertRecordPresenter instance, RxErrorHandler errorHandler) {
    // The field is assigned directly from this class, so it must stay visible within the package;
    // passing null simply stores null.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      IntegralConvertRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      IntegralConvertRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      IntegralConvertRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
