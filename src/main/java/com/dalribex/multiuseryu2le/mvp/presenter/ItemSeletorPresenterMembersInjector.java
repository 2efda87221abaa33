/*
 * Sets four service fields on an ItemSeletorPresenter that already exists. injectMembers pulls one
 * value from each stored provider and hands it to the matching static setter, in the order error
 * handler, application, image loader, app manager. The presenter factory also calls the same
 * static setters directly after construction.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class ItemSeletorPresenterMembersInjector implements MembersInjector<ItemSeletorPresenter> {
  /**
   * Each provider is consulted once per injectMembers call, so repeated injection may assign new
   * values.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ItemSeletorPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ItemSeletorPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ItemSeletorPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A null instance throws a NullPointerException at the first setter, after
   * rxErrorHandlerProvider.get() has already been called once.
   */
  @Override
  public void injectMembers(ItemSeletorPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the "mErrorHandler" field of ItemSeletorPresenter
   */
  public static void injectRxErrorHandler(ItemSeletorPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Assigns the presenter's errorHandler field directly, which needs the field visible from this
    // package; calling again overwrites the earlier value.
    instance.errorHandler = mErrorHandler;
  }

  /**
   * Injects the "mApplication" field of ItemSeletorPresenter
   */
  public static void injectApplication(ItemSeletorPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Injects the "mImageLoader" field of ItemSeletorPresenter
   */
  public static void injectImageLoader(ItemSeletorPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Injects the "mAppManager" field of ItemSeletorPresenter
   */
  public static void injectAppManager(ItemSeletorPresenter instance, AppManager mAppManager) {
    // Last of the four setters in injectMembers' order, so an exception from an earlier provider
    // leaves appManager unset.
    instance.appManager = mAppManager;
  }
}
