/*
 * Supplies OperaHistoryPresenter instances built from an OperaHistoryModel2 model and an
 * OperaHistoryView. Each instance is constructed with those two values. The error handler,
 * application, image loader and app manager are then assigned through
 * OperaHistoryPresenterMembersInjector. The six providers captured by the constructor feed every
 * get(), which hands them to provideInstance. create is a static alias for the constructor.
 * newInstance constructs the presenter without the four assignments.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.OperaHistoryContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OperaHistoryPresenterFactory implements Factory<OperaHistoryPresenter> {
  /**
   * Supplies the model, typed as OperaHistoryModel2.
   */
  private final Provider<OperaHistoryContract.OperaHistoryModel2> modelProvider;
  
  /**
   * Supplies the OperaHistoryView passed to the presenter as rootView.
   */
  private final Provider<OperaHistoryContract.OperaHistoryView> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public OperaHistoryPresenterFactory(Provider<OperaHistoryContract.OperaHistoryModel2> modelProvider, Provider<OperaHistoryContract.OperaHistoryView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public OperaHistoryPresenter get() {
    // Returns a new presenter each time, resolving all providers again.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static OperaHistoryPresenterFactory create(Provider<OperaHistoryContract.OperaHistoryModel2> modelProvider, Provider<OperaHistoryContract.OperaHistoryView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new OperaHistoryPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static OperaHistoryPresenter newInstance(OperaHistoryContract.OperaHistoryModel2 model, OperaHistoryContract.OperaHistoryView rootView) {
    // The four framework fields are not set by this path.
    return new OperaHistoryPresenter(model, rootView);
  }
  
  public static OperaHistoryPresenter provideInstance(Provider<OperaHistoryContract.OperaHistoryModel2> modelProvider, Provider<OperaHistoryContract.OperaHistoryView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The model provider is read before the view provider, following Java's left-to-right argument
    // evaluation.
    OperaHistoryPresenter instance = new OperaHistoryPresenter(modelProvider.get(), repositoryProvider.get());
    // Injection runs after construction because it writes into the finished instance; the order is
    // error handler, application, image loader, app manager.
    OperaHistoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OperaHistoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OperaHistoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OperaHistoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Handed back only after all four injected fields are present.
    return instance;
  }
}
