/*
 * Assigns four framework fields on a DeviceAddPresenter that already exists. injectMembers
 * resolves each stored provider and passes the value to the matching static setter, which writes
 * the field directly. DeviceAddPresenterFactory calls these same setters after construction, so
 * both routes fill identical fields in identical order. The direct writes mean those presenter
 * fields have to remain visible to this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class DeviceAddPresenterMembersInjector implements MembersInjector<DeviceAddPresenter> {
  /**
   * Only providers are stored, so values are fetched anew on each injectMembers call.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceAddPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Exposes the injector through the MembersInjector interface; no null checks on the providers.
   */
  public static MembersInjector<DeviceAddPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new DeviceAddPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(DeviceAddPresenter instance) {
    // Resolution and writes go in this order: error handler, application, image loader, app
    // manager. Repeating injectMembers replaces the earlier values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(DeviceAddPresenter instance,
      RxErrorHandler errorHandler) {
    // Direct assignment, so a null argument leaves the field null.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DeviceAddPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeviceAddPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeviceAddPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
