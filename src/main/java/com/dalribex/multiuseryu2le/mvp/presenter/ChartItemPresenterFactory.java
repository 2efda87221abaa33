/*
 * Produces ChartItemPresenter objects for injection. A ChartDataExportContract model and View2
 * view go into the constructor. An error handler, Application, image loader and app manager are
 * then set through ChartItemPresenterMembersInjector's static setters. Providers are stored at
 * construction, and get() reads all six afresh each time it runs. newInstance is the bare
 * constructor call without the four extra values.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ChartDataExportContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChartItemPresenterFactory implements Factory<ChartItemPresenter> {
  /**
   * Kept as providers so each presenter built through get() triggers its own get() on every
   * dependency.
   */
  private final Provider<ChartDataExportContract.Model> modelProvider;
  private final Provider<ChartDataExportContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ChartItemPresenterFactory(Provider<ChartDataExportContract.Model> modelProvider,
      Provider<ChartDataExportContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static ChartItemPresenterFactory create(
      Provider<ChartDataExportContract.Model> modelProvider,
      Provider<ChartDataExportContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the constructor; nothing is resolved here.
    return new ChartItemPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChartItemPresenter newInstance(
      ChartDataExportContract.Model model, ChartDataExportContract.View2 view) {
    // Only the two constructor arguments are applied; the four members set in newInjectedInstance
    // stay as the constructor leaves them.
    return new ChartItemPresenter(model, view);
  }

  public static ChartItemPresenter newInjectedInstance(
      Provider<ChartDataExportContract.Model> modelProvider, Provider<ChartDataExportContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Model then view are fetched, left to right. Construction completes before the member setters
    // below run, so the constructor cannot depend on them.
    ChartItemPresenter instance = new ChartItemPresenter(modelProvider.get(), viewProvider.get());
    // Setter calls follow a fixed order, each reading its provider at that moment; an exception
    // from any provider aborts the build and nothing is returned.
    ChartItemPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChartItemPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChartItemPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChartItemPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public ChartItemPresenter get() {
    // Delegates with the stored providers, so each call creates a distinct presenter.
    return newInjectedInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
