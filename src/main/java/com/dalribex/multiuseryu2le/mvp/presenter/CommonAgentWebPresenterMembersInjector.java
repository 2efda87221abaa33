/*
 * Injects framework dependencies into an already-built CommonAgentWebPresenter. injectMembers
 * takes one value from each of four providers and routes it through a static setter that assigns a
 * field on the instance. CommonAgentWebPresenterFactory calls those setters directly after
 * construction, so both routes set errorHandler, application, imageLoader and appManager in the
 * same order.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Deals only with the four post-construction fields, not with the constructor's model and view.
 */
public final class CommonAgentWebPresenterMembersInjector
    implements
        MembersInjector<CommonAgentWebPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public CommonAgentWebPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static MembersInjector<CommonAgentWebPresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new CommonAgentWebPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Every call re-reads all four providers and replaces the current field values.
   */
  @Override
  public void injectMembers(CommonAgentWebPresenter instance) {
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Stores the handler exactly as received; no null check is made.
   */
  public static void injectErrorHandler(CommonAgentWebPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(CommonAgentWebPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommonAgentWebPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same pattern as the other setters: one direct field write with nothing returned or validated.
   */
  public static void injectAppManager(CommonAgentWebPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
