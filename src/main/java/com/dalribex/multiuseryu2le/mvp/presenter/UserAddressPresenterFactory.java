/*
 * Builds a ready-to-use UserAddressPresenter from six Providers. The model and view are passed to
 * the presenter's constructor, and the error handler, Application, image loader and app manager
 * are then written into its fields through UserAddressPresenterMembersInjector's static setters.
 * get() delegates to the static provideUserAddressPresenter, which performs both stages, so the
 * same build sequence is also available without a factory instance. Each call constructs a new
 * presenter, and nothing is cached here.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AddressContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, so the object graph can call get() whenever a UserAddressPresenter
 * is needed.
 */
public final class UserAddressPresenterFactory implements Factory<UserAddressPresenter> {
  /**
   * Provides the first constructor argument, which is resolved again on every get().
   */
  private final Provider<AddressContract.Model> modelProvider;

  /**
   * The view type here is AddressContract.View2, and it is passed to the presenter as its
   * rootView.
   */
  private final Provider<AddressContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserAddressPresenterFactory(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View2> viewProvider,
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

  @Override
  public UserAddressPresenter get() {
    // There is no caching here; two get() calls yield two separate presenters, each built from
    // fresh Provider lookups.
    return provideUserAddressPresenter(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static UserAddressPresenterFactory create(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserAddressPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * This only calls the two-argument constructor. The four framework fields are still null on the
   * instance it returns.
   */
  public static UserAddressPresenter newInstance(AddressContract.Model model, AddressContract.View2 rootView) {
    return new UserAddressPresenter(model, rootView);
  }

  public static UserAddressPresenter provideUserAddressPresenter(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs before any field is set, so code inside the presenter's constructor
    // cannot use the error handler, application, image loader or app manager.
    UserAddressPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The four field writes reuse UserAddressPresenterMembersInjector's setters, so a field rename
    // there must stay in step with this method.
    UserAddressPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The presenter is returned only after all four fields are set. If any Provider throws, no
    // presenter is returned.
    return instance;
  }
}
