/*
 * Builds AlgaeDetectionPresenter objects from six providers held in final fields. The static
 * create and the public constructor only store those providers. The first provider is called when
 * get() runs, and get() hands all six to the static provideInstance. provideInstance resolves the
 * model and View2 providers for the two-argument constructor. It then resolves the other four
 * providers and passes each value, with the new presenter, to a static method of
 * AlgaeDetectionPresenterMembersInjector. newInstance is a shortcut that takes ready objects but
 * stops after the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.FileDownloadContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AlgaeDetectionPresenterFactory implements Factory<AlgaeDetectionPresenter> {
  private final Provider<FileDownloadContract.Model> modelProvider;

  /**
   * Despite its name, this provider yields the FileDownloadContract.View2 that becomes the
   * presenter's second constructor argument, the one newInstance calls rootView.
   */
  private final Provider<FileDownloadContract.View2> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is resolved here. A null provider is accepted and only fails with a
   * NullPointerException when get() later calls it.
   */
  public AlgaeDetectionPresenterFactory(Provider<FileDownloadContract.Model> modelProvider,
      Provider<FileDownloadContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AlgaeDetectionPresenter get() {
    // Every call runs provideInstance and so the constructor, which means each get() returns a new
    // presenter object.
    return provideInstance(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AlgaeDetectionPresenterFactory create(
      Provider<FileDownloadContract.Model> modelProvider,
      Provider<FileDownloadContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AlgaeDetectionPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs the constructor only and skips the four member injections that provideInstance performs.
   * A presenter made here holds just what its constructor sets.
   */
  public static AlgaeDetectionPresenter newInstance(FileDownloadContract.Model model,
      FileDownloadContract.View2 rootView) {
    return new AlgaeDetectionPresenter(model, rootView);
  }

  public static AlgaeDetectionPresenter provideInstance(
      Provider<FileDownloadContract.Model> modelProvider,
      Provider<FileDownloadContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs before any of the last four providers is asked. Values from those
    // providers are therefore not available inside the constructor.
    AlgaeDetectionPresenter instance = new AlgaeDetectionPresenter(modelProvider.get(), repositoryProvider.get() );
    // Injection order is error handler, application, image loader, app manager. Each of the six
    // providers is asked exactly once per provideInstance call.
    AlgaeDetectionPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    AlgaeDetectionPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AlgaeDetectionPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AlgaeDetectionPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
