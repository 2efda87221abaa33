/*
 * Creates RelationPresenter objects for Dagger by passing all six dependencies to one constructor:
 * the TecherContract model and View2, the error handler, the application, the image loader and the
 * app manager. get hands the stored providers to newInjectedInstance, which resolves each one in
 * argument order and calls that constructor. newInstance takes already resolved values instead. No
 * field injection follows here, so the presenter holds every dependency as soon as its constructor
 * returns.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.TecherContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RelationPresenterFactory implements Factory<RelationPresenter> {
  /**
   * Declared in the same order as the constructor parameters they feed, from the model through to
   * the app manager.
   */
  private final Provider<TecherContract.Model> firstRepositoryProvider;

  private final Provider<TecherContract.View2> secondRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RelationPresenterFactory(
      Provider<TecherContract.Model> firstRepositoryProvider,
      Provider<TecherContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static RelationPresenterFactory create(
      Provider<TecherContract.Model> firstRepositoryProvider,
      Provider<TecherContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RelationPresenterFactory(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Reaches the same constructor as newInjectedInstance; the only difference is that the caller
   * supplies ready values. The final parameter is named lifecycles but carries the AppManager.
   */
  public static RelationPresenter newInstance(
      TecherContract.Model model,
      TecherContract.View2 rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager lifecycles) {
    return new RelationPresenter(model, rootView, handler, application, imageLoader, lifecycles);
  }

  /**
   * Builds a new presenter on every call and asks all six providers again each time.
   */
  @Override
  public RelationPresenter get() {
    return newInjectedInstance(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static RelationPresenter newInjectedInstance(
      Provider<TecherContract.Model> firstRepositoryProvider,
      Provider<TecherContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so a provider that throws stops the later providers
    // from being asked and no presenter is created.
    return new RelationPresenter(
        firstRepositoryProvider.get(),
        secondRepositoryProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
