/*
 * Sets four dependencies on an existing IMessagePresenter: an RxErrorHandler, the Application, an
 * ImageLoader and an AppManager. A constructed injector keeps one provider per dependency. On
 * injectMembers, it resolves each provider once and routes the value through a matching static
 * setter. The static setters assign presenter fields directly, which requires those fields to be
 * accessible from this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class IMessagePresenterMembersInjector implements MembersInjector<IMessagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public IMessagePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<IMessagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IMessagePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(IMessagePresenter instance) {
    // One get() per provider per call, in this order. A second injectMembers on the same presenter
    // replaces all four fields with newly provided values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(IMessagePresenter instance, RxErrorHandler errorHandler) {
    // The value is stored without checks, so a null from the provider ends up in the field. A null
    // instance fails here with NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(IMessagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(IMessagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(IMessagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
