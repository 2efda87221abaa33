/*
 * Assembles PondEditBreedPresenter objects for Dagger. The NoopContract model and View2 are given
 * to the constructor, and PondEditBreedPresenterMembersInjector's static setters then supply the
 * RxErrorHandler, Application, ImageLoader and AppManager. The six providers are fixed when the
 * factory is made, and get() runs the whole sequence again on every call, so each call yields a
 * new presenter. newInstance is the path that constructs without injecting anything further.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.NoopContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PondEditBreedPresenterFactory implements Factory<PondEditBreedPresenter> {
  /**
   * Captured once and reused by every get(). Each presenter receives whatever this provider
   * returns at that moment.
   */
  private final Provider<NoopContract.Model> modelProvider;

  private final Provider<NoopContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PondEditBreedPresenterFactory(
      Provider<NoopContract.Model> modelProvider,
      Provider<NoopContract.View2> viewProvider,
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
   * Builds through the static createWithMembers, so the instance and static paths cannot drift
   * apart in how they assemble a presenter.
   */
  @Override
  public PondEditBreedPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static PondEditBreedPresenterFactory create(
      Provider<NoopContract.Model> modelProvider,
      Provider<NoopContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PondEditBreedPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructor only. The error handler, application, image loader and app manager are not
   * supplied by this method.
   */
  public static PondEditBreedPresenter newInstance(
      NoopContract.Model model, NoopContract.View2 view) {
    return new PondEditBreedPresenter(model, view);
  }

  public static PondEditBreedPresenter createWithMembers(
      Provider<NoopContract.Model> modelProvider,
      Provider<NoopContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are required by the constructor, so they are resolved before anything else.
    // The four setter calls follow the construction, and their order stays fixed from error
    // handler to app manager.
    PondEditBreedPresenter instance =
        new PondEditBreedPresenter(modelProvider.get(), viewProvider.get());
    PondEditBreedPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    PondEditBreedPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PondEditBreedPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PondEditBreedPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
