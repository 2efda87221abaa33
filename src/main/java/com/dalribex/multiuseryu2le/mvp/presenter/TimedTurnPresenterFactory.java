/*
 * Lets Dagger obtain TimedTurnPresenter instances. An UploadContract model and View2 are used for
 * construction, after which TimedTurnPresenterMembersInjector's static setters assign the
 * RxErrorHandler, Application, ImageLoader and AppManager. The six providers are kept for the
 * factory's lifetime, and get() draws once from each on every call, returning a new presenter.
 * create builds the factory, and newInstance builds a presenter with construction only.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.UploadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimedTurnPresenterFactory implements Factory<TimedTurnPresenter> {
  /**
   * The provider is stored, not called. No model exists until the first get().
   */
  private final Provider<UploadContract.Model> modelProvider;

  private final Provider<UploadContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TimedTurnPresenterFactory(
      Provider<UploadContract.Model> modelProvider,
      Provider<UploadContract.View2> viewProvider,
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
   * No caching happens here, so each call returns a distinct presenter.
   */
  @Override
  public TimedTurnPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static TimedTurnPresenterFactory create(
      Provider<UploadContract.Model> modelProvider,
      Provider<UploadContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TimedTurnPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Only the constructor runs. The four members that createWithMembers injects are not set by this
   * method.
   */
  public static TimedTurnPresenter newInstance(
      UploadContract.Model model, UploadContract.View2 view) {
    return new TimedTurnPresenter(model, view);
  }

  public static TimedTurnPresenter createWithMembers(
      Provider<UploadContract.Model> modelProvider,
      Provider<UploadContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Injection follows construction, so the constructor runs without the error handler,
    // application, image loader or app manager. The four setters then assign them in a fixed order
    // before the presenter is returned.
    TimedTurnPresenter instance = new TimedTurnPresenter(modelProvider.get(), viewProvider.get());
    TimedTurnPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    TimedTurnPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TimedTurnPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TimedTurnPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
