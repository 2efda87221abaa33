/*
 * Fills the four service fields of an already constructed LogFeedingPresenter. injectMembers reads
 * each provider once and passes the value to its static setter in a fixed order: error handler,
 * application, image loader, app manager. LogFeedingPresenterFactory calls the same setters right
 * after building a presenter, so both paths assign the same fields.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class LogFeedingPresenterMembersInjector implements MembersInjector<LogFeedingPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchecked; a null one only fails when injectMembers calls get() on it.
   */
  public LogFeedingPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector rather than on this
   * class.
   */
  public static MembersInjector<LogFeedingPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LogFeedingPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each setter overwrites its field, so calling this twice on one presenter replaces all four
   * values with fresh provider results.
   */
  @Override
  public void injectMembers(LogFeedingPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the "mErrorHandler" field of LogFeedingPresenter
   */
  public static void injectRxErrorHandler(LogFeedingPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct field write with no check, so a null handler is stored as null.
    instance.errorHandler = mErrorHandler;
  }

  /**
   * Injects the "mApplication" field of LogFeedingPresenter
   */
  public static void injectApplication(LogFeedingPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Injects the "mImageLoader" field of LogFeedingPresenter
   */
  public static void injectImageLoader(LogFeedingPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the "mAppManager" field of LogFeedingPresenter
   */
  public static void injectAppManager(LogFeedingPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
