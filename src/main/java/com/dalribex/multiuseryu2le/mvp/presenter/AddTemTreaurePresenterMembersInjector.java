/*
 * Writes four framework objects into an AddTemTreaurePresenter that already exists. injectMembers
 * fetches one value from each stored provider and passes it to a static setter, which assigns it
 * directly to the matching field. AddTemTreaurePresenterFactory also calls these static setters
 * right after constructing a presenter, so both paths fill the same fields in the same order.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

/**
 * Holds only the four field providers; model and view are constructor arguments and are not
 * handled here.
 */
public final class AddTemTreaurePresenterMembersInjector
    implements
        MembersInjector<AddTemTreaurePresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public AddTemTreaurePresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public static MembersInjector<AddTemTreaurePresenter> create(
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AddTemTreaurePresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Each call fetches from every provider once, so injecting the same instance twice overwrites
   * all four fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(AddTemTreaurePresenter instance) {
    injectErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Assigns the field directly, which requires errorHandler to be accessible from this package;
   * the value is stored as given, null included.
   */
  public static void injectErrorHandler(AddTemTreaurePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(AddTemTreaurePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddTemTreaurePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last of the four setters that injectMembers calls; the other two follow the same
   * direct-assignment pattern.
   */
  public static void injectAppManager(AddTemTreaurePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
