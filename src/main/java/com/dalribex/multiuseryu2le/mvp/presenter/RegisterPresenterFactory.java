/*
 * Produces RegisterPresenter objects by giving the constructor all six dependencies at once: the
 * UserContract model and view, error handler, application, image loader and app manager. No field
 * is written afterwards. The factory stores one Provider per dependency. get passes them to
 * provideInstance, which resolves them and constructs a fresh presenter on each call.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.UserContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<UserContract.Model> model;

  private final Provider<UserContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RegisterPresenterFactory(
      Provider<UserContract.Model> model,
      Provider<UserContract.View2> view,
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
  public RegisterPresenter get() {
    // Each call yields a new RegisterPresenter, because provideInstance always constructs one and
    // this factory keeps no instance.
    return provideInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RegisterPresenterFactory create(
      Provider<UserContract.Model> model,
      Provider<UserContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RegisterPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RegisterPresenter newInstance(UserContract.Model model,
                                              UserContract.View2 view, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    // Builds from values the caller already holds, with no Provider lookups. Nulls are not
    // rejected here and go straight to the constructor.
    return new RegisterPresenter(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static RegisterPresenter provideInstance(
      Provider<UserContract.Model> model,
      Provider<UserContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The arguments, and therefore the provider lookups, are evaluated left to right. A get() that
    // throws aborts construction before any RegisterPresenter exists.
    return new RegisterPresenter(model.get(), view.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
