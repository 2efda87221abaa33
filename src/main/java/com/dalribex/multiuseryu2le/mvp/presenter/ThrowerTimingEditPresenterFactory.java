/*
 * Supplies ThrowerTimingEditPresenter instances to Dagger using the SimpleContract model and view.
 * The presenter is made in two stages: its constructor takes the model and view, then
 * ThrowerTimingEditPresenterMembersInjector sets the error handler, application, image loader and
 * app manager on it. Both get() and the static injectPresenter follow this path, reading each of
 * the six providers once per presenter built. No presenter is cached between calls.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.SimpleContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThrowerTimingEditPresenterFactory implements Factory<ThrowerTimingEditPresenter> {
  private final Provider<SimpleContract.SimpleModel> modelProvider;

  private final Provider<SimpleContract.SimpleView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ThrowerTimingEditPresenterFactory(
      Provider<SimpleContract.SimpleModel> modelProvider,
      Provider<SimpleContract.SimpleView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same path as injectPresenter, using the providers stored by the constructor.
   */
  @Override
  public ThrowerTimingEditPresenter get() {
    return injectPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ThrowerTimingEditPresenterFactory create(
      Provider<SimpleContract.SimpleModel> modelProvider,
      Provider<SimpleContract.SimpleView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ThrowerTimingEditPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the bare presenter. The rest of injection happens in injectPresenter.
   */
  public static ThrowerTimingEditPresenter newInstance(SimpleContract.SimpleModel model,
      SimpleContract.SimpleView rootView) {
    return new ThrowerTimingEditPresenter(model, rootView);
  }

  public static ThrowerTimingEditPresenter injectPresenter(
      Provider<SimpleContract.SimpleModel> modelProvider,
      Provider<SimpleContract.SimpleView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The instance has to exist before any setter can act on it, so construction comes first.
    ThrowerTimingEditPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The four setters follow in a fixed order: error handler, application, image loader, app
    // manager.
    ThrowerTimingEditPresenterMembersInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    ThrowerTimingEditPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    ThrowerTimingEditPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    ThrowerTimingEditPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Every collaborator is set by this point, so the presenter handed back is fully injected.
    return instance;
  }
}
