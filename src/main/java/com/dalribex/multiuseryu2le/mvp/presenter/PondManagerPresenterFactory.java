/*
 * Creates PondManagerPresenter objects for a PondManagerContract model and
 * PondManagerContractView. provideInstance passes those two values to the presenter's constructor,
 * then uses PondManagerPresenterMembersInjector to set the error handler, application, image
 * loader and app manager in that order. get() feeds the six providers kept by the factory into
 * provideInstance. create returns a new factory around given providers. newInstance builds the
 * presenter with only the model and view.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PondManagerContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PondManagerPresenterFactory implements Factory<PondManagerPresenter> {
  private final Provider<PondManagerContract.Model> modelProvider;
  
  /**
   * Provides the PondManagerContractView that the presenter gets as rootView.
   */
  private final Provider<PondManagerContract.PondManagerContractView> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public PondManagerPresenterFactory(Provider<PondManagerContract.Model> modelProvider, Provider<PondManagerContract.PondManagerContractView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public PondManagerPresenter get() {
    // Each call returns a distinct presenter and queries every provider afresh.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static PondManagerPresenterFactory create(Provider<PondManagerContract.Model> modelProvider, Provider<PondManagerContract.PondManagerContractView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PondManagerPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static PondManagerPresenter newInstance(PondManagerContract.Model model, PondManagerContract.PondManagerContractView rootView) {
    // The four framework fields are not set by this factory on this path.
    return new PondManagerPresenter(model, rootView);
  }
  
  public static PondManagerPresenter provideInstance(Provider<PondManagerContract.Model> modelProvider, Provider<PondManagerContract.PondManagerContractView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor sees only model and view; the other four fields are written by the calls
    // that follow it.
    PondManagerPresenter instance = new PondManagerPresenter(modelProvider.get(), repositoryProvider.get());
    // Each value is pulled from its provider right before assignment, in the order error handler,
    // application, image loader, app manager.
    PondManagerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PondManagerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PondManagerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PondManagerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // By this point all four injected fields have been written.
    return instance;
  }
}
