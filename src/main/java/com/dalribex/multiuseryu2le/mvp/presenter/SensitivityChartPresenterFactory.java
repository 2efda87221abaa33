/*
 * Builds SensitivityChartPresenter objects from a SensitivityChartContract model and View2 view
 * passed to its constructor. It then sets an error handler, the Application, an image loader and
 * an app manager through SensitivityChartPresenterMembersInjector. The factory stores all six
 * providers without reading them. Reads happen in newInjectedInstance, which get() calls, so each
 * presenter triggers one get() per dependency. newInstance constructs a presenter without those
 * four extra values.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.SensitivityChartContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SensitivityChartPresenterFactory implements Factory<SensitivityChartPresenter> {
  /**
   * Stored as providers; resolution is deferred to each build.
   */
  private final Provider<SensitivityChartContract.Model> modelProvider;
  private final Provider<SensitivityChartContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SensitivityChartPresenterFactory(Provider<SensitivityChartContract.Model> modelProvider,
      Provider<SensitivityChartContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static SensitivityChartPresenterFactory create(
      Provider<SensitivityChartContract.Model> modelProvider,
      Provider<SensitivityChartContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // A plain constructor call; no dependency is read yet.
    return new SensitivityChartPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SensitivityChartPresenter newInstance(
      SensitivityChartContract.Model model, SensitivityChartContract.View2 view) {
    // Useful when the caller already holds model and view, but the error handler, application,
    // image loader and app manager are not set here.
    return new SensitivityChartPresenter(model, view);
  }

  public static SensitivityChartPresenter newInjectedInstance(
      Provider<SensitivityChartContract.Model> modelProvider, Provider<SensitivityChartContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right, so the model provider runs first. The
    // presenter exists before any member is assigned, so its constructor sees those members unset.
    SensitivityChartPresenter instance = new SensitivityChartPresenter(modelProvider.get(), viewProvider.get());
    // The four setters run in a fixed order, each reading its provider only at that point; if any
    // provider throws, the partly set presenter is never returned.
    SensitivityChartPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SensitivityChartPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SensitivityChartPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensitivityChartPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public SensitivityChartPresenter get() {
    // No caching: a fresh presenter per call, with dependencies as freshly returned by the
    // providers.
    return newInjectedInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
