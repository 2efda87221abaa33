/*
 * Sets four dependencies on an existing JuniorTemTreasurePresenter: an RxErrorHandler, the
 * Application, an ImageLoader and an AppManager. The injector holds providers; injectMembers
 * resolves each one once and hands the value to a static setter. The static setters can be used
 * directly when the values are already known. Each setter assigns a presenter field in place, so
 * those fields must be visible within this package.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class JuniorTemTreasurePresenterMembersInjector implements MembersInjector<JuniorTemTreasurePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public JuniorTemTreasurePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<JuniorTemTreasurePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new JuniorTemTreasurePresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(JuniorTemTreasurePresenter instance) {
    // Providers are resolved here in fixed order, once each per call. Repeated calls overwrite
    // earlier values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(JuniorTemTreasurePresenter instance,
      RxErrorHandler errorHandler) {
    // Setter and field names differ here: the setters write mErrorHandler, mApplication,
    // mImageLoader and mAppManager. Renaming those fields means editing these four methods.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(JuniorTemTreasurePresenter instance,
      Application application) {
    // Stored as given, with no null check; a null instance throws NullPointerException on this
    // assignment.
    instance.mApplication = application;
  }

  public static void injectImageLoader(JuniorTemTreasurePresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(JuniorTemTreasurePresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
