/*
 * Completes a JuniorTemTreasureManagerPresenter after construction by assigning its error handler,
 * Application, image loader and app manager. Four Providers are captured once, when the injector
 * is created. Each injectMembers call draws one value from every Provider and routes it through a
 * static helper that writes the presenter's field. Because the helpers are public and static, code
 * that creates the presenter can reuse them without holding an injector.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One injector can serve any number of presenter instances, because it holds only Providers and no
 * per-presenter state.
 */
public final class JuniorTemTreasureManagerPresenterMembersInjector
    implements MembersInjector<JuniorTemTreasureManagerPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The constructor only records the Providers; nothing is fetched until injectMembers runs.
   */
  public JuniorTemTreasureManagerPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<JuniorTemTreasureManagerPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new JuniorTemTreasureManagerPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(JuniorTemTreasureManagerPresenter instance) {
    // Each get() is called exactly once per injection. A presenter injected twice therefore
    // receives a second round of values, which replaces the first.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      JuniorTemTreasureManagerPresenter instance, RxErrorHandler errorHandler) {
    // This is a plain field write with no check, so a presenter injected before its field is read
    // must not have it reassigned elsewhere.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      JuniorTemTreasureManagerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      JuniorTemTreasureManagerPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      JuniorTemTreasureManagerPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
