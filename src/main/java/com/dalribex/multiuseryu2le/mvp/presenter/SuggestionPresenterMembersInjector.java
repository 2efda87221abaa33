/*
 * Fills the errorHandler, application, imageLoader and appManager fields of an already constructed
 * SuggestionPresenter. injectMembers resolves each stored provider once per call and assigns the
 * result. The static inject methods set a single field from a value the caller passes, and
 * SuggestionPresenterFactory relies on these when it assembles a presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class SuggestionPresenterMembersInjector
    implements MembersInjector<SuggestionPresenter> {
  /**
   * Providers are resolved on use, not at construction, so a single injector can fill many
   * presenters.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SuggestionPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SuggestionPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SuggestionPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SuggestionPresenter instance) {
    // Fields are written in this order; a throwing provider leaves the fields after it unchanged.
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * Direct field write with no validation, so a null argument clears the field.
   */
  public static void injectErrorHandler(
      SuggestionPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SuggestionPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SuggestionPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SuggestionPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
