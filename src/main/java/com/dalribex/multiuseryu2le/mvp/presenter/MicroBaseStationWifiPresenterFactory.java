package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PermissionContract2;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MicroBaseStationWifiPresenter from PermissionContract2 parts. A new instance comes out of
 * every get().
 */
public final class MicroBaseStationWifiPresenterFactory
    implements
        Factory<MicroBaseStationWifiPresenter> {
  private final Provider<PermissionContract2.Model> model;

  private final Provider<PermissionContract2.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<c_2> imageLoader;

  private final Provider<d_2> appManager;

  public MicroBaseStationWifiPresenterFactory(
      Provider<PermissionContract2.Model> model,
      Provider<PermissionContract2.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public MicroBaseStationWifiPresenter get() {
    return provideInstance(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static MicroBaseStationWifiPresenterFactory create(
      Provider<PermissionContract2.Model> model,
      Provider<PermissionContract2.View2> view,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    return new MicroBaseStationWifiPresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Leaves the four injected fields unset, because only the constructor is called.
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
      Provider<c_2> imageLoader,
      Provider<d_2> appManager) {
    MicroBaseStationWifiPresenter instance = new MicroBaseStationWifiPresenter(model.get(), view.get());
    // Fields are set through MicroBaseStationWifiPresenter_MembersInjector. Its error-handler
    // setter is named injectRxErrorHandler, unlike the injectErrorHandler used by the other
    // presenters here. As elsewhere, these run after construction, so the constructor cannot use
    // the fields.
    MicroBaseStationWifiPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandler.get());
    MicroBaseStationWifiPresenter_MembersInjector.injectApplication(instance, application.get());
    MicroBaseStationWifiPresenter_MembersInjector.injectImageLoader(instance, imageLoader.get());
    MicroBaseStationWifiPresenter_MembersInjector.injectAppManager(instance, appManager.get());
    return instance;
  }
}
