/*
 * Fills four fields of an already built SensorSetPresenter: rxErrorHandler, application,
 * imageLoader and appManager. injectMembers resolves the stored providers at call time and passes
 * each value to a static setter in the order error handler, application, image loader, app
 * manager. The setters write the fields directly from this package and can be called alone to set
 * one field.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class SensorSetPresenterMembersInjector implements MembersInjector<SensorSetPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SensorSetPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only stores the providers. A null one fails with a NullPointerException later, inside
    // injectMembers.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SensorSetPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SensorSetPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SensorSetPresenter instance) {
    // Each call re-resolves all four providers, so repeated injection overwrites earlier values.
    SensorSetPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SensorSetPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SensorSetPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSetPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(SensorSetPresenter instance, AppManager appManager) {
    // A null instance throws a NullPointerException here. A null appManager is stored unchanged.
    instance.appManager = appManager;
  }

  public static void injectApplication(SensorSetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(SensorSetPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // In this presenter the handler goes into a field named rxErrorHandler, whereas the other
    // injectors in this package write a field named errorHandler.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(SensorSetPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
