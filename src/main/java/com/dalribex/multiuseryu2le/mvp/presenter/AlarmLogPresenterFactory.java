/*
 * Produces AlarmLogPresenter instances from six providers. The model and View2 view go through the
 * constructor, and then AlarmLogPresenterMembersInjector's static methods assign the error
 * handler, application, image loader and app manager to fields. get() and the static
 * provideAlarmLogPresenter share one construction path, while newAlarmLogPresenter covers only the
 * constructor step.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AlarmLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state beyond the providers it was built with and caches no presenter.
 */
public final class AlarmLogPresenterFactory implements Factory<AlarmLogPresenter> {
  private final Provider<AlarmLogContract.Model> modelProvider;

  private final Provider<AlarmLogContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AlarmLogPresenterFactory(Provider<AlarmLogContract.Model> modelProvider, Provider<AlarmLogContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new presenter on each call, and each of the six providers is asked once per call.
   */
  @Override
  public AlarmLogPresenter get() {
    return provideAlarmLogPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AlarmLogPresenterFactory create(Provider<AlarmLogContract.Model> modelProvider, Provider<AlarmLogContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
      return new AlarmLogPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves errorHandler, application, imageLoader and appManager unset; callers must fill them in
   * before the presenter relies on them.
   */
  public static AlarmLogPresenter newAlarmLogPresenter(AlarmLogContract.Model model, AlarmLogContract.View2 view) {
    return new AlarmLogPresenter(model, view);
  }

  public static AlarmLogPresenter provideAlarmLogPresenter(Provider<AlarmLogContract.Model> modelProvider, Provider<AlarmLogContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor finishes before any field is injected, so when reached through this method
    // it cannot use those four values.
    AlarmLogPresenter instance = new AlarmLogPresenter(modelProvider.get(), viewProvider.get());
    // If a provider throws partway through, the exception escapes and the half-populated presenter
    // is never returned.
    AlarmLogPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AlarmLogPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AlarmLogPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AlarmLogPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
