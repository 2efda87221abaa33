/*
 * Fills four framework fields of an already built BaseStationPresenter from providers.
 * injectMembers resolves each provider and hands the value to the matching static setter, which
 * assigns the presenter field directly. BaseStationPresenterFactory calls the same static setters
 * right after construction, so both paths write the same fields in the same order. Because the
 * assignments come from outside the class, those fields must stay reachable from this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class BaseStationPresenterMembersInjector implements MembersInjector<BaseStationPresenter> {
  /**
   * Providers are held rather than values, so every injectMembers call resolves them again.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BaseStationPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returned as the MembersInjector interface; the four providers are stored without checks.
   */
  public static MembersInjector<BaseStationPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BaseStationPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(BaseStationPresenter instance) {
    // Order is error handler, application, image loader, app manager. Calling injectMembers twice
    // on one presenter overwrites every field with fresh provider results.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BaseStationPresenter instance,
      RxErrorHandler errorHandler) {
    // Plain field write with no null check, so passing null clears the field.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BaseStationPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BaseStationPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BaseStationPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
