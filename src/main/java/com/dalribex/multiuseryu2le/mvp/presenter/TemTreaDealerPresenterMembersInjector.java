/*
 * Injects the framework services into a TemTreaDealerPresenter that already exists: an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. Four Providers are stored
 * when the injector is made. injectMembers asks each Provider for a value and assigns it through a
 * matching public static method. Those methods can be called individually to set a single field.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's MembersInjector for TemTreaDealerPresenter. It never creates the presenter;
 * it only fills its fields.
 */
public final class TemTreaDealerPresenterMembersInjector implements MembersInjector<TemTreaDealerPresenter> {
  /**
   * Holding Providers defers each lookup until injectMembers and lets one injector serve many
   * presenters.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TemTreaDealerPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<TemTreaDealerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TemTreaDealerPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(TemTreaDealerPresenter instance) {
    // Values are resolved and written one at a time in this order. A presenter injected twice gets
    // the second set of values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      TemTreaDealerPresenter instance, RxErrorHandler errorHandler) {
    // The field is written without any check, so null is stored as is.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      TemTreaDealerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      TemTreaDealerPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      TemTreaDealerPresenter instance, AppManager appManager) {
    // Sets the AppManager field alone and leaves the other three fields unchanged.
    instance.appManager = appManager;
  }
}
