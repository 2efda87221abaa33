/*
 * Supplies AlarmConfigPresenter instances to Dagger. get() forwards the stored providers to
 * provideInstance. That method constructs the presenter from an AlarmConfigContract.Model and an
 * AlarmConfigContract.View2, then sets the error handler, Application, ImageLoader and AppManager
 * through AlarmConfigPresenterMembersInjector's static methods. No instance is cached, so each
 * get() yields a new presenter. newInstance performs the construction step alone.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AlarmConfigContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All six dependencies are held as providers and resolved only inside provideInstance.
 */
public final class AlarmConfigPresenterFactory implements Factory<AlarmConfigPresenter> {
  private final Provider<AlarmConfigContract.Model> model;

  private final Provider<AlarmConfigContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Only stores references; no provider is called here.
   */
  public AlarmConfigPresenterFactory(
      Provider<AlarmConfigContract.Model> model,
      Provider<AlarmConfigContract.View2> view,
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
   * One call equals one full construction plus four field assignments.
   */
  @Override
  public AlarmConfigPresenter get() {
    return provideInstance(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static AlarmConfigPresenterFactory create(
      Provider<AlarmConfigContract.Model> model,
      Provider<AlarmConfigContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AlarmConfigPresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * The presenter returned here has not had its four injected fields assigned by this method.
   */
  public static AlarmConfigPresenter newInstance(AlarmConfigContract.Model model, AlarmConfigContract.View2 view) {
    return new AlarmConfigPresenter(model, view);
  }

  public static AlarmConfigPresenter provideInstance(
      Provider<AlarmConfigContract.Model> model,
      Provider<AlarmConfigContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // Model and view go through the constructor; the remaining four values can only be assigned
    // once the object exists.
    AlarmConfigPresenter instance = new AlarmConfigPresenter(model.get(), view.get());
    // The injection order matches AlarmConfigPresenterMembersInjector.injectMembers. An exception
    // from any later provider leaves the earlier fields set on an object that is then discarded.
    AlarmConfigPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    AlarmConfigPresenterMembersInjector.injectApplication(instance, application.get());
    AlarmConfigPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    AlarmConfigPresenterMembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
