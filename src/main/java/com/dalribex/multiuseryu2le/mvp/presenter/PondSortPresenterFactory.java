/*
 * Produces PondSortPresenter objects for Dagger using the PondInfoContract model and view.
 * Construction takes just those two. The remaining four dependencies (error handler, application,
 * image loader, app manager) reach the presenter through PondSortPresenterMembersInjector once it
 * exists. The factory keeps the providers it was given and reads them only when get() or the
 * static injectPresenter runs, producing a new presenter every time.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PondInfoContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PondSortPresenterFactory implements Factory<PondSortPresenter> {
  private final Provider<PondInfoContract.Model> modelProvider;

  private final Provider<PondInfoContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PondSortPresenterFactory(
      Provider<PondInfoContract.Model> modelProvider,
      Provider<PondInfoContract.View2> viewProvider,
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
  public PondSortPresenter get() {
    return injectPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static entry equivalent to the public constructor. It performs no checks on the providers.
   */
  public static PondSortPresenterFactory create(
      Provider<PondInfoContract.Model> modelProvider,
      Provider<PondInfoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PondSortPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Callers using this directly get a presenter without the four setter-injected values.
   */
  public static PondSortPresenter newInstance(PondInfoContract.Model model,
      PondInfoContract.View2 rootView) {
    return new PondSortPresenter(model, rootView);
  }

  public static PondSortPresenter injectPresenter(
      Provider<PondInfoContract.Model> modelProvider,
      Provider<PondInfoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Built before the setters run, since each setter needs the instance. Providers are read model
    // first, then view.
    PondSortPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    PondSortPresenterMembersInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    PondSortPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    PondSortPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    PondSortPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Returned only after all four setters have run, so callers of get() never see a partly
    // injected presenter.
    return instance;
  }
}
