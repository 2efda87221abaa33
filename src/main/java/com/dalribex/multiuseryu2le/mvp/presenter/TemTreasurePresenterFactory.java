/*
 * Produces TemTreasurePresenter objects for Dagger in two steps: the BaseStationListContract model
 * and View2 go to the constructor, then the error handler, application, image loader and app
 * manager are injected into fields. get passes the six stored providers to newInjectedInstance,
 * which resolves the constructor arguments first and then applies each remaining value through the
 * static setters of TemTreasurePresenterMembersInjector. newInstance stops after the constructor,
 * leaving the four fields unset until something else injects them.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.BaseStationListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemTreasurePresenterFactory implements Factory<TemTreasurePresenter> {
  /**
   * Supplies the model; paired with secondRepositoryProvider, which supplies the View2 passed to
   * the constructor as rootView.
   */
  private final Provider<BaseStationListContract.Model> firstRepositoryProvider;

  private final Provider<BaseStationListContract.View2> secondRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TemTreasurePresenterFactory(
      Provider<BaseStationListContract.Model> firstRepositoryProvider,
      Provider<BaseStationListContract.View2> secondRepositoryProvider,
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

  /**
   * Only captures the providers, so creating the factory has no side effects on the dependencies.
   */
  public static TemTreasurePresenterFactory create(
      Provider<BaseStationListContract.Model> firstRepositoryProvider,
      Provider<BaseStationListContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TemTreasurePresenterFactory(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Proxies {@link TemTreasurePresenter#TemTreasurePresenter(BaseStationListContract.Model,
   * BaseStationListContract.View2) }.
   */
  public static TemTreasurePresenter newInstance(
      BaseStationListContract.Model model, BaseStationListContract.View2 rootView) {
    return new TemTreasurePresenter(model, rootView);
  }

  /**
   * Each call returns a new presenter and repeats every provider lookup.
   */
  @Override
  public TemTreasurePresenter get() {
    return newInjectedInstance(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static TemTreasurePresenter newInjectedInstance(
      Provider<BaseStationListContract.Model> firstRepositoryProvider,
      Provider<BaseStationListContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Built before the setters run because they need the instance as their target.
    TemTreasurePresenter instance =
        new TemTreasurePresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    // The setters run in a fixed order; if any provider fails, the exception escapes and the
    // instance is dropped rather than returned partly filled.
    TemTreasurePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TemTreasurePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TemTreasurePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TemTreasurePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
