/*
 * Supplies RelationJuniorPresenter objects for Dagger, built from JuniorTokenContract model and
 * View2 view providers plus four framework services. get() forwards every stored provider to
 * provideInstance. That method calls the presenter's two-argument constructor, then assigns the
 * error handler, application, image loader and app manager through
 * RelationJuniorPresenterMembersInjector. The static create and newInstance methods return a
 * factory, or a bare presenter, without needing an instance of this class.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.JuniorTokenContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RelationJuniorPresenterFactory implements Factory<RelationJuniorPresenter> {
  /**
   * Supplies the first constructor argument, resolved again on every get() call.
   */
  private final Provider<JuniorTokenContract.Model> modelProvider;

  private final Provider<JuniorTokenContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Just stores the six providers; no dependency is resolved until get() is called.
   */
  public RelationJuniorPresenterFactory(Provider<JuniorTokenContract.Model> modelProvider,
      Provider<JuniorTokenContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RelationJuniorPresenter get() {
    // Each call yields a new presenter, since provideInstance always runs the constructor.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RelationJuniorPresenter provideInstance(
      Provider<JuniorTokenContract.Model> modelProvider,
      Provider<JuniorTokenContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are resolved in argument order, model first; the four services are resolved
    // only after the presenter exists, one per following line.
    RelationJuniorPresenter instance = new RelationJuniorPresenter(modelProvider.get(), viewProvider.get());
    RelationJuniorPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    RelationJuniorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RelationJuniorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RelationJuniorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RelationJuniorPresenterFactory create(
      Provider<JuniorTokenContract.Model> modelProvider,
      Provider<JuniorTokenContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RelationJuniorPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Bypasses field injection entirely; only the model and rootView reach the presenter.
   */
  public static RelationJuniorPresenter newInstance(JuniorTokenContract.Model model,
      JuniorTokenContract.View2 rootView) {
    return new RelationJuniorPresenter(model, rootView);
  }
}
