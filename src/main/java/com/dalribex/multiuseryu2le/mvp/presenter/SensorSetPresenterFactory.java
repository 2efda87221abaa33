/*
 * Constructs SensorSetPresenter objects for Dagger in two steps. An AlarmAgreeContract model and
 * View2 are passed to the constructor, then SensorSetPresenterMembersInjector's static setters
 * assign the RxErrorHandler, Application, ImageLoader and AppManager. Providers are fixed when the
 * factory is created, and get() consults all six on every call, returning a separate presenter
 * each time. newInstance constructs without the setter step.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.AlarmAgreeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SensorSetPresenterFactory implements Factory<SensorSetPresenter> {
  /**
   * Kept as a provider, so each presenter gets the model the provider returns when get() runs.
   */
  private final Provider<AlarmAgreeContract.Model> modelProvider;

  private final Provider<AlarmAgreeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SensorSetPresenterFactory(
      Provider<AlarmAgreeContract.Model> modelProvider,
      Provider<AlarmAgreeContract.View2> viewProvider,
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

  /**
   * Forwards to createWithMembers with the stored providers. Every call creates and returns a new
   * presenter.
   */
  @Override
  public SensorSetPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SensorSetPresenterFactory create(
      Provider<AlarmAgreeContract.Model> modelProvider,
      Provider<AlarmAgreeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SensorSetPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Leaves the four injected dependencies unset. The setter step in createWithMembers is what adds
   * them.
   */
  public static SensorSetPresenter newInstance(
      AlarmAgreeContract.Model model, AlarmAgreeContract.View2 view) {
    return new SensorSetPresenter(model, view);
  }

  public static SensorSetPresenter createWithMembers(
      Provider<AlarmAgreeContract.Model> modelProvider,
      Provider<AlarmAgreeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The four setters run strictly after construction, so the constructor sees only the model and
    // view. Values come from their providers once each, in parameter order.
    SensorSetPresenter instance = new SensorSetPresenter(modelProvider.get(), viewProvider.get());
    SensorSetPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    SensorSetPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SensorSetPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SensorSetPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
