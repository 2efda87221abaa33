/*
 * Builds SuggestionPresenter objects for Dagger: the constructor receives the ReportContract model
 * and View2, and the error handler, application, image loader and app manager are then set as
 * fields. get forwards its six stored providers to newInjectedInstance, which resolves the first
 * two for the constructor and sends the other four through the static setters of
 * SuggestionPresenterMembersInjector. newInstance runs only the constructor, so a presenter made
 * through it still needs field injection before those four fields hold values.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ReportContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestionPresenterFactory implements Factory<SuggestionPresenter> {
  /**
   * The first provider gives the model and the second gives the View2 used as rootView; they are
   * passed to the constructor in that order.
   */
  private final Provider<ReportContract.Model> firstRepositoryProvider;

  private final Provider<ReportContract.View2> secondRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SuggestionPresenterFactory(
      Provider<ReportContract.Model> firstRepositoryProvider,
      Provider<ReportContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until get runs.
   */
  public static SuggestionPresenterFactory create(
      Provider<ReportContract.Model> firstRepositoryProvider,
      Provider<ReportContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SuggestionPresenterFactory(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Proxies {@link SuggestionPresenter#SuggestionPresenter(ReportContract.Model,
   * ReportContract.View2) }.
   */
  public static SuggestionPresenter newInstance(
      ReportContract.Model model, ReportContract.View2 rootView) {
    return new SuggestionPresenter(model, rootView);
  }

  /**
   * No caching happens here, so each call yields a distinct presenter built from fresh provider
   * lookups.
   */
  @Override
  public SuggestionPresenter get() {
    return newInjectedInstance(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SuggestionPresenter newInjectedInstance(
      Provider<ReportContract.Model> firstRepositoryProvider,
      Provider<ReportContract.View2> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The instance must exist before the setters run, since each setter writes into it.
    SuggestionPresenter instance =
        new SuggestionPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    // Injection order is fixed; an exception from any provider propagates before the instance is
    // returned, so callers never receive a half-filled presenter.
    SuggestionPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SuggestionPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SuggestionPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SuggestionPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
