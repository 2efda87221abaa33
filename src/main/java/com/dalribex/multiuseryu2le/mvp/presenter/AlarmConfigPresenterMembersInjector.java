package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Sets the four injected fields on an AlarmConfigPresenter that already exists. The factory calls
 * the same static setters, so both paths write the same fields.
 */
public final class AlarmConfigPresenterMembersInjector
    implements
        g_2<AlarmConfigPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<c_2> imageLoader;

  private final Provider<d_2> appManager;

  public AlarmConfigPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static g_2<AlarmConfigPresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    return new AlarmConfigPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(AlarmConfigPresenter instance) {
    // Re-reads every provider on each call and overwrites all four fields, so injecting twice
    // replaces the earlier values.
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * The field is assigned directly from this package, so errorHandler on the presenter must stay
   * visible here; making it private breaks this setter.
   */
  public static void injectErrorHandler(AlarmConfigPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(AlarmConfigPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AlarmConfigPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AlarmConfigPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
