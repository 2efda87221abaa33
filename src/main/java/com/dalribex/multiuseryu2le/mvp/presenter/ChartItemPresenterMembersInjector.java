/*
 * Completes a ChartItemPresenter by assigning its error handler, application, image loader and app
 * manager. Four Providers are stored when the injector is made, either through create or the
 * constructor. injectMembers turns each provider into a value and hands it to one static inject
 * method per field, in a fixed order. Each static method is a single direct field assignment.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class ChartItemPresenterMembersInjector implements MembersInjector<ChartItemPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChartItemPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ChartItemPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChartItemPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ChartItemPresenter instance) {
    // If one provider's get() throws, injection stops at that point. Fields written before it keep
    // their new values, and the later ones keep whatever they held before.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(ChartItemPresenter instance,
      RxErrorHandler errorHandler) {
    // The direct write requires errorHandler on ChartItemPresenter to be visible from this
    // package. A later call replaces the value set here.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ChartItemPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ChartItemPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ChartItemPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
