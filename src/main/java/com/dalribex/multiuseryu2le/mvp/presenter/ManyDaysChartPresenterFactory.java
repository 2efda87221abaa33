/*
 * Produces ManyDaysChartPresenter objects for a ChartExportContract model and View2 view. The
 * presenter's constructor takes those two values, after which
 * ManyDaysChartPresenterMembersInjector writes in the error handler, application, image loader and
 * app manager. The factory stores six providers. Its get() passes them to the static
 * provideInstance, which resolves each one and runs the construct-then-inject sequence. create
 * builds the factory. newInstance builds only the bare presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ChartExportContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ManyDaysChartPresenterFactory implements Factory<ManyDaysChartPresenter> {
  private final Provider<ChartExportContract.Model> modelProvider;
  
  /**
   * Yields the View2 used as the presenter's rootView.
   */
  private final Provider<ChartExportContract.View2> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public ManyDaysChartPresenterFactory(Provider<ChartExportContract.Model> modelProvider, Provider<ChartExportContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public ManyDaysChartPresenter get() {
    // A new presenter is made on every call, with every provider asked again.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static ManyDaysChartPresenterFactory create(Provider<ChartExportContract.Model> modelProvider, Provider<ChartExportContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ManyDaysChartPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static ManyDaysChartPresenter newInstance(ChartExportContract.Model model, ChartExportContract.View2 rootView) {
    // No framework fields are injected here.
    return new ManyDaysChartPresenter(model, rootView);
  }
  
  public static ManyDaysChartPresenter provideInstance(Provider<ChartExportContract.Model> modelProvider, Provider<ChartExportContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction precedes injection; while the constructor runs, the four fields are not yet set
    // by this factory.
    ManyDaysChartPresenter instance = new ManyDaysChartPresenter(modelProvider.get(), repositoryProvider.get());
    // The order of writes is error handler, application, image loader, app manager, each fetched
    // just before use.
    ManyDaysChartPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ManyDaysChartPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ManyDaysChartPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ManyDaysChartPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The caller receives a fully injected presenter.
    return instance;
  }
}
