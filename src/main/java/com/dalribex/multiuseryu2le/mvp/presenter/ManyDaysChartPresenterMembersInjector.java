/*
 * Injects four dependencies into a ManyDaysChartPresenter's fields once the presenter exists: an
 * error handler, the Application, an image loader and an app manager. Providers for these are
 * captured at construction or through create. injectMembers then resolves each Provider and hands
 * the result to a static setter that assigns the field. Callers that already hold the values can
 * use the setters directly and bypass the Providers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A stateless wrapper around four Providers, reusable across any number of presenter instances.
 */
public final class ManyDaysChartPresenterMembersInjector
    implements MembersInjector<ManyDaysChartPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ManyDaysChartPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // No null checks are made here, so a null Provider is discovered only later, when
    // injectMembers calls get() on it.
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ManyDaysChartPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ManyDaysChartPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ManyDaysChartPresenter instance) {
    // Values are resolved lazily, here, instead of in the constructor, so each injection sees
    // whatever the bindings supply at that moment.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      ManyDaysChartPresenter instance, RxErrorHandler errorHandler) {
    // A single assignment with no return value; the presenter is changed in place.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ManyDaysChartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ManyDaysChartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ManyDaysChartPresenter instance, AppManager appManager) {
    // Calling this again replaces the previous AppManager reference.
    instance.appManager = appManager;
  }
}
