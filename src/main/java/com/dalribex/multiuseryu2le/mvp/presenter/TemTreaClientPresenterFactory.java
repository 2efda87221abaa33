/*
 * Produces TemTreaClientPresenter objects for injection. A TemUserContract model and View2 view go
 * into the constructor. An error handler, Application, image loader and app manager are then
 * assigned through the static setters of TemTreaClientPresenterMembersInjector, which write the
 * presenter's fields directly. Providers are held from construction and read only when get() runs.
 * newInstance is the constructor-only alternative.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.TemUserContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemTreaClientPresenterFactory implements Factory<TemTreaClientPresenter> {
  /**
   * Not resolved until a presenter is requested; each build reads each provider once.
   */
  private final Provider<TemUserContract.Model> modelProvider;
  private final Provider<TemUserContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public TemTreaClientPresenterFactory(Provider<TemUserContract.Model> modelProvider,
      Provider<TemUserContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static TemTreaClientPresenterFactory create(
      Provider<TemUserContract.Model> modelProvider,
      Provider<TemUserContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only wraps the constructor; no provider is touched.
    return new TemTreaClientPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TemTreaClientPresenter newInstance(
      TemUserContract.Model model, TemUserContract.View2 view) {
    // Skips the member setters, so the four injected fields are left as the constructor sets them.
    return new TemTreaClientPresenter(model, view);
  }

  public static TemTreaClientPresenter newInjectedInstance(
      Provider<TemUserContract.Model> modelProvider, Provider<TemUserContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Model before view, left to right. The constructor runs before the setters below, so it
    // cannot rely on the injected fields.
    TemTreaClientPresenter instance = new TemTreaClientPresenter(modelProvider.get(), viewProvider.get());
    // These setters assign errorHandler, application, imageLoader and appManager in that order,
    // each reading its provider at that moment; an exception aborts the build.
    TemTreaClientPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TemTreaClientPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TemTreaClientPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TemTreaClientPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public TemTreaClientPresenter get() {
    // A new presenter on every call; this factory keeps no instance.
    return newInjectedInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
