/*
 * Builds AddTemTreaurePresenter objects for Dagger. get() passes its six stored providers to
 * provideInstance. That method pulls a model and a view, hands them to the presenter's
 * constructor, then pulls the error handler, Application, ImageLoader and AppManager and writes
 * them into the new presenter through AddTemTreaurePresenterMembersInjector's static setters.
 * Every get() call runs this path again and returns a newly constructed presenter. newInstance
 * takes only the constructor step.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AddTemTreaureContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers instead of ready values, so nothing is fetched until get() is called.
 */
public final class AddTemTreaurePresenterFactory implements Factory<AddTemTreaurePresenter> {
  private final Provider<AddTemTreaureContract.AddTemTreaureContractModel> model;

  private final Provider<AddTemTreaureContract.AddTemTreaureView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Stores the six providers unchanged. create is a static route to this same constructor.
   */
  public AddTemTreaurePresenterFactory(
      Provider<AddTemTreaureContract.AddTemTreaureContractModel> model,
      Provider<AddTemTreaureContract.AddTemTreaureView> view,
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
   * Delegates to provideInstance, so each call constructs a fresh presenter rather than reusing an
   * earlier one.
   */
  @Override
  public AddTemTreaurePresenter get() {
    return provideInstance(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static AddTemTreaurePresenterFactory create(
      Provider<AddTemTreaureContract.AddTemTreaureContractModel> model,
      Provider<AddTemTreaureContract.AddTemTreaureView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AddTemTreaurePresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Only calls the constructor, so this method assigns none of errorHandler, application,
   * imageLoader or appManager.
   */
  public static AddTemTreaurePresenter newInstance(AddTemTreaureContract.AddTemTreaureContractModel model, AddTemTreaureContract.AddTemTreaureView view) {
    return new AddTemTreaurePresenter(model, view);
  }

  public static AddTemTreaurePresenter provideInstance(
      Provider<AddTemTreaureContract.AddTemTreaureContractModel> model,
      Provider<AddTemTreaureContract.AddTemTreaureView> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // The constructor finishes before any field below is assigned, so the presenter's constructor
    // cannot see the four injected values.
    AddTemTreaurePresenter instance = new AddTemTreaurePresenter(model.get(), view.get());
    // Fields are filled in the order error handler, application, image loader, app manager. If a
    // provider throws partway, the earlier fields are already set and no presenter is returned.
    AddTemTreaurePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    AddTemTreaurePresenterMembersInjector.injectApplication(instance, application.get());
    AddTemTreaurePresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    AddTemTreaurePresenterMembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
