/*
 * Builds AboutPresenter objects for the Dagger graph from six providers. The UpdateContract model
 * and View2 go to the constructor. The error handler, Application, ImageLoader and AppManager are
 * written into fields afterwards. get() passes the stored providers to the static provideInstance,
 * which pulls one value from each per call, so every get() returns a new presenter rather than a
 * cached one. create and the constructor only keep the providers, and nothing is resolved until
 * get() runs.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.UpdateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final Provider<UpdateContract.Model> modelProvider;

  private final Provider<UpdateContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checking them, so a null provider shows up as a
   * NullPointerException only when get() dereferences it.
   */
  public AboutPresenterFactory(Provider<UpdateContract.Model> modelProvider,
      Provider<UpdateContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static AboutPresenterFactory create(Provider<UpdateContract.Model> modelProvider,
      Provider<UpdateContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AboutPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls only the two-argument constructor, so this method sets none of the error handler,
   * Application, ImageLoader or AppManager fields; a caller taking this path must fill them
   * itself.
   */
  public static AboutPresenter newInstance(UpdateContract.Model model,
      UpdateContract.View2 view) {
    return new AboutPresenter(model, view);
  }

  public static AboutPresenter provideInstance(
      Provider<UpdateContract.Model> modelProvider,
      Provider<UpdateContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor arguments are resolved first, model before view; the four field injections
    // below run on the finished object, so the constructor cannot rely on those fields being set.
    AboutPresenter instance = new AboutPresenter(modelProvider.get(), viewProvider.get());
    AboutPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AboutPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    AboutPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AboutPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public AboutPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
