package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Fills the four injected fields of an existing CommonAgentWebPresenter.
 * CommonAgentWebPresenterFactory calls the same static setters after construction.
 */
public final class CommonAgentWebPresenterMembersInjector
    implements
        g_2<CommonAgentWebPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<c_2> imageLoader;

  private final Provider<d_2> appManager;

  public CommonAgentWebPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static g_2<CommonAgentWebPresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    return new CommonAgentWebPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(CommonAgentWebPresenter instance) {
    // Every call fetches fresh provider values and overwrites whatever the fields held before, in
    // the same order the factory uses.
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Writes the presenter field directly, so errorHandler must stay reachable from this package for
   * the setter to work.
   */
  public static void injectErrorHandler(CommonAgentWebPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(CommonAgentWebPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommonAgentWebPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommonAgentWebPresenter instance, d_2 appManager) {
    instance.appManager = appManager;
  }
}
