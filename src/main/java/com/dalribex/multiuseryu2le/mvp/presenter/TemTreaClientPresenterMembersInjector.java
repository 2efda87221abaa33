/*
 * Sets four dependencies on an existing TemTreaClientPresenter: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. An instance holds providers, and injectMembers
 * reads each once before passing it to a static setter. TemTreaClientPresenterFactory calls these
 * same static setters after construction, so both paths fill the same fields. Each setter writes a
 * presenter field directly, so those fields must stay reachable from this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class TemTreaClientPresenterMembersInjector implements MembersInjector<TemTreaClientPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public TemTreaClientPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<TemTreaClientPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TemTreaClientPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(TemTreaClientPresenter instance) {
    // Fixed order, one provider read each per call; calling again overwrites every field.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(TemTreaClientPresenter instance,
      RxErrorHandler errorHandler) {
    // Stored without checks: a null value lands in the field. A null instance throws
    // NullPointerException here.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TemTreaClientPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TemTreaClientPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TemTreaClientPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
