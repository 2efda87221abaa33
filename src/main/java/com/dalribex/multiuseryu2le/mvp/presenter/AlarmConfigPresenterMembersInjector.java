/*
 * Fills the four framework fields of an existing AlarmConfigPresenter. injectMembers asks each
 * stored provider for a value and hands it to a static setter that assigns the matching field.
 * AlarmConfigPresenterFactory uses the same static setters after construction, so a presenter
 * built there and one injected here end with the same four fields set.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Covers only field injection; the presenter's model and view are never touched.
 */
public final class AlarmConfigPresenterMembersInjector
    implements
        MembersInjector<AlarmConfigPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public AlarmConfigPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static MembersInjector<AlarmConfigPresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AlarmConfigPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Providers are queried on every call, in a fixed order: error handler, application, image
   * loader, app manager.
   */
  @Override
  public void injectMembers(AlarmConfigPresenter instance) {
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Direct field assignment: whatever reference is passed, including null, becomes the presenter's
   * errorHandler.
   */
  public static void injectErrorHandler(AlarmConfigPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(AlarmConfigPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AlarmConfigPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Overwrites any earlier appManager on the instance without checking it.
   */
  public static void injectAppManager(AlarmConfigPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
