/*
 * Writes four service references (error handler, application, image loader and app manager) into
 * the fields of an existing AddressSelectorPresenter. injectMembers pulls one value from each
 * stored provider and hands it to the matching static setter. AddressSelectorPresenterFactory also
 * calls those static setters directly after it constructs a presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Keeps providers rather than values, so each injectMembers call reads fresh values from them.
 */
public final class AddressSelectorPresenterMembersInjector implements MembersInjector<AddressSelectorPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddressSelectorPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AddressSelectorPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new AddressSelectorPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AddressSelectorPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; a null argument is stored
   * as is, and a second call overwrites the earlier value.
   */
  public static void injectErrorHandler(AddressSelectorPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddressSelectorPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddressSelectorPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddressSelectorPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
