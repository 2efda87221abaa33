/*
 * Constructs PondSetPresenter objects from a PermissionContract model and View2 view. It then
 * assigns the error handler, application, image loader and app manager through
 * PondSetPresenterMembersInjector's static setters. The six providers are fixed when the factory
 * is constructed. get() and providePondSetPresenter follow the same steps, while
 * newPondSetPresenter makes only the constructor call.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PermissionContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Caches no presenter, so each get() returns a new one.
 */
public final class PondSetPresenterFactory implements Factory<PondSetPresenter> {
  private final Provider<PermissionContract.Model> modelProvider;

  private final Provider<PermissionContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PondSetPresenterFactory(Provider<PermissionContract.Model> modelProvider, Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PondSetPresenter get() {
    return providePondSetPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PondSetPresenterFactory create(Provider<PermissionContract.Model> modelProvider, Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new PondSetPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The four service fields stay unset on the returned object until a caller assigns them.
   */
  public static PondSetPresenter newPondSetPresenter(PermissionContract.Model model, PermissionContract.View2 view) {
    return new PondSetPresenter(model, view);
  }

  public static PondSetPresenter providePondSetPresenter(Provider<PermissionContract.Model> modelProvider, Provider<PermissionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Constructor arguments are resolved first; the four services are assigned only after the
    // constructor returns, so it cannot depend on them here.
    PondSetPresenter instance = new PondSetPresenter(modelProvider.get(), viewProvider.get());
    // Setter order is fixed; an exception from a provider stops the sequence, and the partly set
    // presenter is discarded rather than returned.
    PondSetPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PondSetPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PondSetPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PondSetPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
