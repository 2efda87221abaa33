/*
 * Supplies MicroBaseStationWifiPresenter instances to Dagger using PermissionContract2's Model and
 * View2. get() forwards the six stored providers to provideInstance. That method constructs the
 * presenter from a model and a view, then passes the error handler, Application, ImageLoader and
 * AppManager to MicroBaseStationWifiPresenterMembersInjector's static methods. Each call produces
 * a distinct presenter. newInstance offers the constructor step alone.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PermissionContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Factory so that Dagger can obtain a presenter through get().
 */
public final class MicroBaseStationWifiPresenterFactory
    implements
        Factory<MicroBaseStationWifiPresenter> {
  private final Provider<PermissionContract2.Model> model;

  private final Provider<PermissionContract2.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Keeps references to all six providers; fetching is deferred to provideInstance.
   */
  public MicroBaseStationWifiPresenterFactory(
      Provider<PermissionContract2.Model> model,
      Provider<PermissionContract2.View2> view,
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
   * No caching here: each call creates a new presenter and reads all six providers again.
   */
  @Override
  public MicroBaseStationWifiPresenter get() {
    return provideInstance(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static MicroBaseStationWifiPresenterFactory create(
      Provider<PermissionContract2.Model> model,
      Provider<PermissionContract2.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new MicroBaseStationWifiPresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Constructs from already-resolved values and performs no further injection.
   */
  public static MicroBaseStationWifiPresenter newInstance(PermissionContract2.Model model,
      PermissionContract2.View2 view) {
    return new MicroBaseStationWifiPresenter(model, view);
  }

  public static MicroBaseStationWifiPresenter provideInstance(
      Provider<PermissionContract2.Model> model,
      Provider<PermissionContract2.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // The model provider is read before the view provider; both values go to the constructor
    // before any other dependency is fetched.
    MicroBaseStationWifiPresenter instance = new MicroBaseStationWifiPresenter(model.get(), view.get());
    // The error handler goes through injectRxErrorHandler, unlike the injectErrorHandler name used
    // by the other presenter injectors in this package.
    MicroBaseStationWifiPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandler.get());
    // The remaining three values follow in order: application, image loader, app manager. A
    // provider exception here leaves earlier assignments on an object that is never returned.
    MicroBaseStationWifiPresenterMembersInjector.injectApplication(instance, application.get());
    MicroBaseStationWifiPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    MicroBaseStationWifiPresenterMembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
