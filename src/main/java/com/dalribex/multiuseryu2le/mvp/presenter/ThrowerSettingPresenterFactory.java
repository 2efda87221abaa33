/*
 * Creates ThrowerSettingPresenter objects for Dagger, which are built from the VideoUploadContract
 * model and view and then given an error handler, application, image loader and app manager as
 * fields. get delegates to newInjectedInstance with the six stored providers. That method resolves
 * the model and view for the constructor and passes the other four values through the static
 * setters of ThrowerSettingPresenterMembersInjector. newInstance performs only the constructor
 * call, so its result lacks the four injected fields until they are set separately.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.VideoUploadContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThrowerSettingPresenterFactory implements Factory<ThrowerSettingPresenter> {
  /**
   * Supplies the VideoUploadModel, while secondRepositoryProvider supplies the VideoUploadView,
   * matching the constructor's parameter order.
   */
  private final Provider<VideoUploadContract.VideoUploadModel> firstRepositoryProvider;

  private final Provider<VideoUploadContract.VideoUploadView> secondRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ThrowerSettingPresenterFactory(
      Provider<VideoUploadContract.VideoUploadModel> firstRepositoryProvider,
      Provider<VideoUploadContract.VideoUploadView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Wraps the providers without resolving any of them; resolution waits for get.
   */
  public static ThrowerSettingPresenterFactory create(
      Provider<VideoUploadContract.VideoUploadModel> firstRepositoryProvider,
      Provider<VideoUploadContract.VideoUploadView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ThrowerSettingPresenterFactory(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Proxies {@link ThrowerSettingPresenter#ThrowerSettingPresenter(
   * VideoUploadContract.VideoUploadModel, VideoUploadContract.VideoUploadView) }.
   */
  public static ThrowerSettingPresenter newInstance(
      VideoUploadContract.VideoUploadModel model, VideoUploadContract.VideoUploadView rootView) {
    return new ThrowerSettingPresenter(model, rootView);
  }

  /**
   * Builds a new presenter on each call, with all six providers queried again.
   */
  @Override
  public ThrowerSettingPresenter get() {
    return newInjectedInstance(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ThrowerSettingPresenter newInjectedInstance(
      Provider<VideoUploadContract.VideoUploadModel> firstRepositoryProvider,
      Provider<VideoUploadContract.VideoUploadView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model and view are resolved in that order, before any field provider is asked.
    ThrowerSettingPresenter instance =
        new ThrowerSettingPresenter(
            firstRepositoryProvider.get(), secondRepositoryProvider.get());
    // These four setters must follow construction and run in a fixed order; an exception from a
    // provider propagates and the unfinished instance is never returned.
    ThrowerSettingPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    ThrowerSettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ThrowerSettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ThrowerSettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
