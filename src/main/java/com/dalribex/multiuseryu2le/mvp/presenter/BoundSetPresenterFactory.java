/*
 * Creates BoundSetPresenter instances from six providers. The OxygenTimeContract model and View2
 * are injected through the constructor, and RxErrorHandler, Application, ImageLoader and
 * AppManager are injected into fields. The graph holds one factory and calls get(), which hands
 * its providers to provideInstance; that method queries each provider once and returns a fresh
 * presenter per call. The static create and newInstance let other code build the factory, or a
 * bare presenter, outside the graph.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.OxygenTimeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoundSetPresenterFactory implements Factory<BoundSetPresenter> {
  private final Provider<OxygenTimeContract.Model> modelProvider;

  private final Provider<OxygenTimeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps references; no provider is queried here, so no binding is resolved until get() is
   * called.
   */
  public BoundSetPresenterFactory(Provider<OxygenTimeContract.Model> modelProvider,
      Provider<OxygenTimeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BoundSetPresenterFactory create(Provider<OxygenTimeContract.Model> modelProvider,
      Provider<OxygenTimeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BoundSetPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the four field injections, so the returned presenter has none of errorHandler,
   * application, imageLoader or appManager set by this method.
   */
  public static BoundSetPresenter newInstance(OxygenTimeContract.Model model,
      OxygenTimeContract.View2 view) {
    return new BoundSetPresenter(model, view);
  }

  public static BoundSetPresenter provideInstance(
      Provider<OxygenTimeContract.Model> modelProvider,
      Provider<OxygenTimeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    BoundSetPresenter instance = new BoundSetPresenter(modelProvider.get(), viewProvider.get());
    // The injections run in a fixed order: error handler, Application, ImageLoader, AppManager.
    // Each calls its provider's get() once for this presenter. If a provider throws, construction
    // stops and nothing is returned.
    BoundSetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BoundSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BoundSetPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BoundSetPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public BoundSetPresenter get() {
    // No caching happens here, so repeated calls return distinct presenters.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
