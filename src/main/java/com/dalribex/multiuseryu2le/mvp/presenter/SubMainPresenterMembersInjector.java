/*
 * Assigns four framework fields on an existing SubMainPresenter. injectMembers resolves each
 * stored provider and passes the value to the matching static setter, which writes the field
 * directly. No factory in view calls these setters, so the fields are only filled when
 * injectMembers or a setter is invoked. The presenter fields written here must stay accessible
 * from this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class SubMainPresenterMembersInjector implements MembersInjector<SubMainPresenter> {
  /**
   * Providers are stored, so each injectMembers call fetches fresh values.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SubMainPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Hands back the injector as a MembersInjector; the providers are taken unchecked.
   */
  public static MembersInjector<SubMainPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SubMainPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SubMainPresenter instance) {
    // Order is error handler, application, image loader, app manager. A second call on the same
    // presenter replaces all four values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(SubMainPresenter instance,
      RxErrorHandler errorHandler) {
    // Writes the field directly with no null check.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SubMainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SubMainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SubMainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
