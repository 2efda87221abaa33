package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Field injector for AddTemTreaurePresenter. AddTemTreaurePresenterFactory reuses these static
 * setters, so both paths assign the same fields.
 */
public final class AddTemTreaurePresenterMembersInjector
    implements
        g_2<AddTemTreaurePresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<c_2> imageLoader;

  private final Provider<d_2> appManager;

  public AddTemTreaurePresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static g_2<AddTemTreaurePresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    return new AddTemTreaurePresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(AddTemTreaurePresenter instance) {
    // Fresh values come from every provider on each call and replace earlier ones, in the
    // factory's order.
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * The field is set directly from this package, so errorHandler must not become private while
   * this setter exists.
   */
  public static void injectErrorHandler(AddTemTreaurePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(AddTemTreaurePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddTemTreaurePresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddTemTreaurePresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
