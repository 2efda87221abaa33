/*
 * Builds SetKBPresenter instances in two steps. First it calls the constructor with the
 * DeviceWorkParamsContract model and view. Then it writes the error handler, application, image
 * loader and app manager through static methods of SetKBPresenter_MembersInjector. The factory
 * keeps six Providers, and get delegates to provideInstance, which makes a new presenter every
 * time.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.DeviceWorkParamsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetKBPresenterFactory implements Factory<SetKBPresenter> {
  private final Provider<DeviceWorkParamsContract.Model> model;

  private final Provider<DeviceWorkParamsContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SetKBPresenterFactory(
      Provider<DeviceWorkParamsContract.Model> model,
      Provider<DeviceWorkParamsContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SetKBPresenter get() {
    // Nothing is cached: every get() resolves all six providers and returns a separate
    // SetKBPresenter.
    return provideInstance(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SetKBPresenterFactory create(
      Provider<DeviceWorkParamsContract.Model> model,
      Provider<DeviceWorkParamsContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetKBPresenterFactory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SetKBPresenter newInstance(
      DeviceWorkParamsContract.Model model, DeviceWorkParamsContract.View2 view) {
    // Only the model and view are supplied here. The four fields that provideInstance injects stay
    // as the constructor left them, so a caller must set them itself if it needs them.
    return new SetKBPresenter(model, view);
  }

  public static SetKBPresenter provideInstance(
      Provider<DeviceWorkParamsContract.Model> model,
      Provider<DeviceWorkParamsContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs before any of the four values is resolved, so it cannot see them.
    // model.get() is called before view.get(), following Java's left-to-right argument evaluation.
    SetKBPresenter instance = new SetKBPresenter(model.get(), view.get());
    // Each value is fetched just before its own write. If one get() throws, the half-filled
    // presenter is discarded, because the exception leaves the method before the return.
    SetKBPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SetKBPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SetKBPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetKBPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
