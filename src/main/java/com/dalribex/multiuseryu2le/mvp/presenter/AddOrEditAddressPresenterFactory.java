/*
 * Builds AddOrEditAddressPresenter objects for injection from six stored providers. Two of them, a
 * DetailContract model and View2 view, feed the constructor. The other four are set on the new
 * object afterwards: the error handler, Application, image loader and app manager. get() hands
 * everything to newInjectedInstance, which constructs first and then calls
 * AddOrEditAddressPresenterMembersInjector's static setters. newInstance is the constructor-only
 * path.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.DetailContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddOrEditAddressPresenterFactory implements Factory<AddOrEditAddressPresenter> {
  /**
   * Held unresolved; each provider is read only inside newInjectedInstance, once per presenter
   * built.
   */
  private final Provider<DetailContract.Model> modelProvider;
  private final Provider<DetailContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AddOrEditAddressPresenterFactory(Provider<DetailContract.Model> modelProvider,
      Provider<DetailContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static AddOrEditAddressPresenterFactory create(
      Provider<DetailContract.Model> modelProvider,
      Provider<DetailContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddOrEditAddressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AddOrEditAddressPresenter newInstance(
      DetailContract.Model model, DetailContract.View2 view) {
    // Constructor only: the error handler, application, image loader and app manager are not set
    // by this path.
    return new AddOrEditAddressPresenter(model, view);
  }

  public static AddOrEditAddressPresenter newInjectedInstance(
      Provider<DetailContract.Model> modelProvider, Provider<DetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Arguments evaluate left to right, so the model is fetched before the view. The constructor
    // runs before any member below is set, so it cannot use those four values.
    AddOrEditAddressPresenter instance = new AddOrEditAddressPresenter(modelProvider.get(), viewProvider.get());
    // The remaining providers are read one at a time in this order; if one throws, no presenter is
    // returned.
    AddOrEditAddressPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddOrEditAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddOrEditAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddOrEditAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public AddOrEditAddressPresenter get() {
    // Nothing is cached here, so every call yields a separate presenter.
    return newInjectedInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
