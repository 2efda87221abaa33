/*
 * Builds SubMainPresenter objects from a LogDeleteContract model and View2 view. It then writes
 * the error handler, application, image loader and app manager into fields using
 * SubMainPresenterMembersInjector's static setters. Six providers are captured when the factory is
 * created, and get() runs provideSubMainPresenter with them. newSubMainPresenter offers the
 * constructor step by itself.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.LogDeleteContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Caches no presenter, so every get() returns a fresh instance built from the stored providers.
 */
public final class SubMainPresenterFactory implements Factory<SubMainPresenter> {
  private final Provider<LogDeleteContract.Model> modelProvider;

  private final Provider<LogDeleteContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SubMainPresenterFactory(Provider<LogDeleteContract.Model> modelProvider, Provider<LogDeleteContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SubMainPresenter get() {
    return provideSubMainPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SubMainPresenterFactory create(Provider<LogDeleteContract.Model> modelProvider, Provider<LogDeleteContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new SubMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The result has none of the four service fields set; a caller must assign them before the
   * presenter uses them.
   */
  public static SubMainPresenter newSubMainPresenter(LogDeleteContract.Model model, LogDeleteContract.View2 view) {
    return new SubMainPresenter(model, view);
  }

  public static SubMainPresenter provideSubMainPresenter(Provider<LogDeleteContract.Model> modelProvider, Provider<LogDeleteContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction happens before field injection, so along this path the constructor cannot rely
    // on the four services.
    SubMainPresenter instance = new SubMainPresenter(modelProvider.get(), viewProvider.get());
    // An exception from any provider here propagates, and the partly injected presenter is never
    // returned.
    SubMainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SubMainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SubMainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SubMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
