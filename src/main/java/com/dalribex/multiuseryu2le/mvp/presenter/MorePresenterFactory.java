/*
 * Builds MorePresenter objects from six providers: an AlibabaConfigContract model and view plus
 * the error handler, application, image loader and app manager. Unlike the factories in this
 * package that inject fields after construction, this one passes every dependency straight into a
 * six-argument constructor. The presenter therefore holds all six from the moment it exists. get()
 * forwards the stored providers to the static provideInstance, which resolves each one and calls
 * that constructor. newInstance does the same from already resolved objects.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AlibabaConfigContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MorePresenterFactory implements Factory<MorePresenter> {
  private final Provider<AlibabaConfigContract.AlibabaConfigModel> modelProvider;

  /**
   * Yields the AlibabaConfigView given as the constructor's second argument, the one newInstance
   * names rootView.
   */
  private final Provider<AlibabaConfigContract.AlibabaConfigView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MorePresenterFactory(
      Provider<AlibabaConfigContract.AlibabaConfigModel> modelProvider,
      Provider<AlibabaConfigContract.AlibabaConfigView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers. A null provider fails with a NullPointerException later, when
    // provideInstance calls get() on it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MorePresenter get() {
    // Every call ends in a new MorePresenter. No instance is cached in this factory.
    return provideInstance(
        modelProvider,
        repositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static MorePresenterFactory create(
      Provider<AlibabaConfigContract.AlibabaConfigModel> modelProvider,
      Provider<AlibabaConfigContract.AlibabaConfigView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MorePresenterFactory(
        modelProvider,
        repositoryProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Gives the same result as provideInstance when the caller already holds the objects. Arguments
   * must follow the constructor's order: model, view, error handler, application, image loader,
   * app manager.
   */
  public static MorePresenter newInstance(AlibabaConfigContract.AlibabaConfigModel model,
      AlibabaConfigContract.AlibabaConfigView rootView, RxErrorHandler rxErrorHandler,
      Application application, ImageLoader imageLoader, AppManager appManager) {
    return new MorePresenter(model, rootView, rxErrorHandler, application, imageLoader, appManager);
  }

  public static MorePresenter provideInstance(
      Provider<AlibabaConfigContract.AlibabaConfigModel> modelProvider,
      Provider<AlibabaConfigContract.AlibabaConfigView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right, so the providers are resolved in field order.
    // A provider that throws stops the later ones from being called and no presenter is built.
    return new MorePresenter(
        modelProvider.get(),
        repositoryProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
