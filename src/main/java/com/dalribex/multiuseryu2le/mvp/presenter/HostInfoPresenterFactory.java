/*
 * Produces HostInfoPresenter objects for Dagger. It takes a PasswordContract model and View2 for
 * the constructor, then uses HostInfoPresenterMembersInjector's static setters to write the
 * errorHandler, application, imageLoader and appManager fields directly. The providers are
 * captured once in the constructor or through create, and each get() call pulls from all six and
 * returns a new presenter. newInstance is the constructor-only path and leaves those four fields
 * unset.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.PasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HostInfoPresenterFactory implements Factory<HostInfoPresenter> {
  /**
   * Stored without being called, so the model is resolved per presenter rather than once per
   * factory.
   */
  private final Provider<PasswordContract.Model> modelProvider;

  private final Provider<PasswordContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HostInfoPresenterFactory(
      Provider<PasswordContract.Model> modelProvider,
      Provider<PasswordContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call yields a new HostInfoPresenter. Whether its model, view or other values are shared
   * depends on what the providers themselves return.
   */
  @Override
  public HostInfoPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static HostInfoPresenterFactory create(
      Provider<PasswordContract.Model> modelProvider,
      Provider<PasswordContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HostInfoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips member injection entirely. The presenter's errorHandler, application, imageLoader and
   * appManager fields are not written by this path.
   */
  public static HostInfoPresenter newInstance(
      PasswordContract.Model model, PasswordContract.View2 view) {
    return new HostInfoPresenter(model, view);
  }

  public static HostInfoPresenter createWithMembers(
      Provider<PasswordContract.Model> modelProvider,
      Provider<PasswordContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction comes before the field writes below, so HostInfoPresenter's constructor runs
    // while those four fields are not yet injected. Each of the following calls is a direct field
    // assignment with no checks, so a null from a provider is stored as it is.
    HostInfoPresenter instance = new HostInfoPresenter(modelProvider.get(), viewProvider.get());
    HostInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HostInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HostInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HostInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
