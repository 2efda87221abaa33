/*
 * Creates CommonAgentWebPresenter objects for Dagger. get() hands the six providers to
 * provideInstance, which constructs the presenter from a CommonAgentWebModel2 and a
 * CommonAgentWebModule, in that constructor order. It then assigns the error handler, Application,
 * ImageLoader and AppManager using CommonAgentWebPresenterMembersInjector's static setters. Each
 * get() builds a separate presenter. newInstance exposes the constructor step without those four
 * assignments.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.CommonAgentWebContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The view slot is typed as CommonAgentWebContract.CommonAgentWebModule, and that value is passed
 * as the constructor's second argument.
 */
public final class CommonAgentWebPresenterFactory implements Factory<CommonAgentWebPresenter> {
  private final Provider<CommonAgentWebContract.CommonAgentWebModel2> model;

  private final Provider<CommonAgentWebContract.CommonAgentWebModule> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Keeps every provider for later use; construction of the factory itself fetches nothing.
   */
  public CommonAgentWebPresenterFactory(
      Provider<CommonAgentWebContract.CommonAgentWebModel2> model,
      Provider<CommonAgentWebContract.CommonAgentWebModule> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Runs provideInstance with the stored providers, so each call fetches six values and constructs
   * a new presenter.
   */
  @Override
  public CommonAgentWebPresenter get() {
    return provideInstance(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static CommonAgentWebPresenterFactory create(
      Provider<CommonAgentWebContract.CommonAgentWebModel2> model,
      Provider<CommonAgentWebContract.CommonAgentWebModule> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new CommonAgentWebPresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Constructor only; errorHandler, application, imageLoader and appManager are not assigned by
   * this path.
   */
  public static CommonAgentWebPresenter newInstance(CommonAgentWebContract.CommonAgentWebModel2 model, CommonAgentWebContract.CommonAgentWebModule view) {
    return new CommonAgentWebPresenter(model, view);
  }

  public static CommonAgentWebPresenter provideInstance(
      Provider<CommonAgentWebContract.CommonAgentWebModel2> model,
      Provider<CommonAgentWebContract.CommonAgentWebModule> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // Fetches model before view, so if both providers throw, the model provider's exception is the
    // one seen.
    CommonAgentWebPresenter instance = new CommonAgentWebPresenter(model.get(), view.get());
    // Setting these after construction means the presenter's constructor runs without them. A
    // failure in a later provider aborts the method after earlier fields were already written.
    CommonAgentWebPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    CommonAgentWebPresenterMembersInjector.injectApplication(instance, application.get());
    CommonAgentWebPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    CommonAgentWebPresenterMembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
