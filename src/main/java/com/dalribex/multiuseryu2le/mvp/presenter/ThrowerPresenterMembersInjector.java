/*
 * Sets the RxErrorHandler, Application, ImageLoader and AppManager fields of a ThrowerPresenter
 * that was built without them. injectMembers takes one value from each held provider and passes it
 * to the matching static setter in a fixed order. ThrowerPresenterFactory calls those setters
 * directly after construction instead of going through injectMembers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class ThrowerPresenterMembersInjector implements MembersInjector<ThrowerPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checks; errors appear only when injectMembers calls them.
   */
  public ThrowerPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static factory typed as MembersInjector, equivalent to the constructor.
   */
  public static MembersInjector<ThrowerPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ThrowerPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A null instance fails at the first setter, after rxErrorHandlerProvider.get() has already been
   * called once.
   */
  @Override
  public void injectMembers(ThrowerPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the "mErrorHandler" field of ThrowerPresenter
   */
  public static void injectRxErrorHandler(ThrowerPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain assignment to a field this package can see; repeated calls just overwrite it.
    instance.errorHandler = mErrorHandler;
  }

  /**
   * Injects the "mApplication" field of ThrowerPresenter
   */
  public static void injectApplication(ThrowerPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Injects the "mImageLoader" field of ThrowerPresenter
   */
  public static void injectImageLoader(ThrowerPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the "mAppManager" field of ThrowerPresenter
   */
  public static void injectAppManager(ThrowerPresenter instance, AppManager mAppManager) {
    // Same pattern for appManager; the value is stored as given, including null.
    instance.appManager = mAppManager;
  }
}
