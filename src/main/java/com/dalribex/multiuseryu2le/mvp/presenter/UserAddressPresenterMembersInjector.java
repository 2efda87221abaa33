/*
 * Writes a UserAddressPresenter's error handler, Application, image loader and app manager into
 * its fields. The injector holds a Provider for each value. injectMembers resolves all four and
 * applies them through public static setters. UserAddressPresenterFactory calls these same setters
 * right after constructing the presenter, so both construction and later re-injection assign the
 * fields in the same way.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Does field injection only; the model and view reach the presenter through its constructor
 * instead.
 */
public final class UserAddressPresenterMembersInjector implements MembersInjector<UserAddressPresenter> {
  /**
   * Stored as a Provider so that each injection resolves its own value.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserAddressPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<UserAddressPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserAddressPresenterMembersInjector(
      errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(UserAddressPresenter instance) {
    // Four lookups and four writes, in a fixed order. A throwing Provider leaves the remaining
    // fields as they were.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      UserAddressPresenter instance, RxErrorHandler errorHandler) {
    // Also called by UserAddressPresenterFactory, so a change in behavior here affects presenters
    // built by that factory.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      UserAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      UserAddressPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      UserAddressPresenter instance, AppManager appManager) {
    // A plain assignment, and calling it again replaces the stored AppManager.
    instance.appManager = appManager;
  }
}
