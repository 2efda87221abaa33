/*
 * Builds AddressSelectorPresenter objects from six providers that the factory holds. The model and
 * View2 view go into the constructor. The error handler, application, image loader and app manager
 * are then written into fields through the static setters of
 * AddressSelectorPresenterMembersInjector. get() delegates to provideAddressSelectorPresenter, so
 * both paths build the presenter in the same steps.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.CitySelectorContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only and stores no presenter, so every get() call builds a new one.
 */
public final class AddressSelectorPresenterFactory implements Factory<AddressSelectorPresenter> {
  private final Provider<CitySelectorContract.Model> modelProvider;

  private final Provider<CitySelectorContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddressSelectorPresenterFactory(Provider<CitySelectorContract.Model> modelProvider, Provider<CitySelectorContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call asks each of the six providers once, so two calls yield two presenters and twelve
   * provider lookups; whether the values looked up are shared depends on how those providers are
   * bound.
   */
  @Override
  public AddressSelectorPresenter get() {
    return provideAddressSelectorPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AddressSelectorPresenterFactory create(Provider<CitySelectorContract.Model> modelProvider, Provider<CitySelectorContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new AddressSelectorPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor, so the four service fields stay unset; a caller must assign them,
   * for example through the injector's static setters, before the presenter uses them.
   */
  public static AddressSelectorPresenter newAddressSelectorPresenter(CitySelectorContract.Model model, CitySelectorContract.View2 view) {
    return new AddressSelectorPresenter(model, view);
  }

  public static AddressSelectorPresenter provideAddressSelectorPresenter(Provider<CitySelectorContract.Model> modelProvider, Provider<CitySelectorContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Model and view are resolved first and passed to the constructor; the four field values are
    // assigned only after it returns, so the constructor cannot count on them along this path.
    AddressSelectorPresenter instance = new AddressSelectorPresenter(modelProvider.get(), viewProvider.get());
    AddressSelectorPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddressSelectorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddressSelectorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddressSelectorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
