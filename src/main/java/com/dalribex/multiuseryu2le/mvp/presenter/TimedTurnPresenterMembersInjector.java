/*
 * Fills the errorHandler, application, imageLoader and appManager fields of an existing
 * TimedTurnPresenter. The providers are stored when the injector is built and are resolved only
 * when injectMembers runs. injectMembers then passes each value to a static setter in the order
 * error handler, application, image loader, app manager. The setters assign fields directly from
 * within this package and can also set a single field on their own.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class TimedTurnPresenterMembersInjector implements MembersInjector<TimedTurnPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TimedTurnPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Keeps the providers unresolved. A null provider goes unnoticed until injectMembers calls it
    // and throws a NullPointerException.
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<TimedTurnPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new TimedTurnPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(TimedTurnPresenter instance) {
    // Fresh provider values are fetched on every call and replace anything the fields held before.
    TimedTurnPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    TimedTurnPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TimedTurnPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TimedTurnPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(TimedTurnPresenter instance, AppManager appManager) {
    // Plain field write. A null instance throws a NullPointerException, while a null appManager is
    // stored.
    instance.appManager = appManager;
  }

  public static void injectApplication(TimedTurnPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(TimedTurnPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Stored in the errorHandler field.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectImageLoader(TimedTurnPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
