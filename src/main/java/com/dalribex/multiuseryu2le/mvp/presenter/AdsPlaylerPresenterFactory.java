/*
 * Builds AdsPlaylerPresenter objects from an AdsDeviceContract model and View2 view passed to the
 * constructor. It then sets four more values from providers: an error handler, the Application, an
 * image loader and an app manager. The providers are stored when the factory is made and read only
 * when get() runs, so dependencies are resolved per presenter rather than up front. newInstance
 * skips the four later values and only calls the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AdsDeviceContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdsPlaylerPresenterFactory implements Factory<AdsPlaylerPresenter> {
  /**
   * None of these providers is queried until newInjectedInstance runs.
   */
  private final Provider<AdsDeviceContract.Model> modelProvider;
  private final Provider<AdsDeviceContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AdsPlaylerPresenterFactory(Provider<AdsDeviceContract.Model> modelProvider,
      Provider<AdsDeviceContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static AdsPlaylerPresenterFactory create(
      Provider<AdsDeviceContract.Model> modelProvider,
      Provider<AdsDeviceContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only wraps the constructor; no provider is read at this point.
    return new AdsPlaylerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AdsPlaylerPresenter newInstance(
      AdsDeviceContract.Model model, AdsDeviceContract.View2 view) {
    // The returned presenter has not had its error handler, application, image loader or app
    // manager set by this method.
    return new AdsPlaylerPresenter(model, view);
  }

  public static AdsPlaylerPresenter newInjectedInstance(
      Provider<AdsDeviceContract.Model> modelProvider, Provider<AdsDeviceContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The model provider is read before the view provider. The constructor finishes before any
    // injected member is assigned, so code inside it sees those members unset.
    AdsPlaylerPresenter instance = new AdsPlaylerPresenter(modelProvider.get(), viewProvider.get());
    // Each following line reads its provider only now, in the order error handler, application,
    // image loader, app manager.
    AdsPlaylerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AdsPlaylerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AdsPlaylerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AdsPlaylerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public AdsPlaylerPresenter get() {
    // A new presenter per call; whether its dependencies are shared depends only on what the
    // providers return.
    return newInjectedInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
