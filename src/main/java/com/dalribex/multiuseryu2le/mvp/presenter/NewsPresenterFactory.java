/*
 * Creates NewsPresenter objects for injection. Unlike the Model/View2 pairs used elsewhere, the
 * constructor takes a NewsContract.NewsModel2 and a NewsContract.NewsView. An error handler,
 * Application, image loader and app manager are then set via NewsPresenterMembersInjector's static
 * setters. All six providers are stored at construction and read only when get() runs, once per
 * presenter built. newInstance gives the constructor-only path.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.NewsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  /**
   * Typed to NewsModel2 and NewsView; changing the presenter's constructor types means changing
   * these, create, newInstance and newInjectedInstance together.
   */
  private final Provider<NewsContract.NewsModel2> modelProvider;
  private final Provider<NewsContract.NewsView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public NewsPresenterFactory(Provider<NewsContract.NewsModel2> modelProvider,
      Provider<NewsContract.NewsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static NewsPresenterFactory create(
      Provider<NewsContract.NewsModel2> modelProvider,
      Provider<NewsContract.NewsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static NewsPresenter newInstance(
      NewsContract.NewsModel2 model, NewsContract.NewsView view) {
    // Bypasses the four member setters, so those values are not supplied by this method.
    return new NewsPresenter(model, view);
  }

  public static NewsPresenter newInjectedInstance(
      Provider<NewsContract.NewsModel2> modelProvider, Provider<NewsContract.NewsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The model is obtained before the view. The constructor completes before any member is
    // injected, so it cannot use them.
    NewsPresenter instance = new NewsPresenter(modelProvider.get(), viewProvider.get());
    // Each provider below is read at the moment of its call, in this order; a throwing provider
    // stops the build.
    NewsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NewsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NewsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public NewsPresenter get() {
    // Every call returns a new presenter, since nothing is cached here.
    return newInjectedInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
