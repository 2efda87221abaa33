/*
 * Builds ChartPresenter instances in two phases. First the constructor runs with the
 * EmptyLogContract model and view. Then ChartPresenterMembersInjector's static methods write the
 * error handler, application, image loader and app manager. The factory holds six Providers, and
 * get delegates to provideInstance, which creates a new presenter on each call.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.EmptyLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChartPresenterFactory implements Factory<ChartPresenter> {
  private final Provider<EmptyLogContract.Model> model;

  private final Provider<EmptyLogContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChartPresenterFactory(
      Provider<EmptyLogContract.Model> model,
      Provider<EmptyLogContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ChartPresenter get() {
    // No presenter is cached here, so every get() returns a separate ChartPresenter built with
    // freshly resolved dependencies.
    return provideInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChartPresenterFactory create(
      Provider<EmptyLogContract.Model> model,
      Provider<EmptyLogContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChartPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChartPresenter newInstance(
      EmptyLogContract.Model model, EmptyLogContract.View2 view) {
    // Only the constructor runs here. The four injected fields are left as the constructor set
    // them unless the caller fills them, for instance with ChartPresenterMembersInjector's static
    // methods.
    return new ChartPresenter(model, view);
  }

  public static ChartPresenter provideInstance(
      Provider<EmptyLogContract.Model> model,
      Provider<EmptyLogContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates the arguments left to right, so model.get() runs before view.get(). The field
    // injections come only after the constructor returns, so the constructor body runs before any
    // of the four fields have been set by this code.
    ChartPresenter instance = new ChartPresenter(model.get(), view.get());
    ChartPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ChartPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChartPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChartPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
