package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.JuniorTokenContract;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import dagger.internal.e_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RelationJuniorPresenter from JuniorTokenContract model and view. Its four fields are then
 * filled through RelationJuniorPresenter_MembersInjector.
 */
public final class RelationJuniorPresenterFactory implements e_2<RelationJuniorPresenter> {
  private final Provider<JuniorTokenContract.Model> modelProvider;

  private final Provider<JuniorTokenContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d_2> appManagerProvider;

  /**
   * Keeps the six providers as passed. None is read and no null is rejected until get().
   */
  public RelationJuniorPresenterFactory(Provider<JuniorTokenContract.Model> modelProvider,
      Provider<JuniorTokenContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call creates a separate presenter and queries every provider again. Nothing is remembered
   * between calls.
   */
  @Override
  public RelationJuniorPresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RelationJuniorPresenter provideInstance(
      Provider<JuniorTokenContract.Model> modelProvider,
      Provider<JuniorTokenContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    // The model and view go into the constructor. The four fields are assigned only after it
    // returns, so the constructor must not use them.
    RelationJuniorPresenter instance = new RelationJuniorPresenter(modelProvider.get(), viewProvider.get());
    // The error-handler setter on RelationJuniorPresenter_MembersInjector is named
    // injectErrorHandler. If any provider below throws, no presenter is returned.
    RelationJuniorPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    RelationJuniorPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RelationJuniorPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RelationJuniorPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RelationJuniorPresenterFactory create(
      Provider<JuniorTokenContract.Model> modelProvider,
      Provider<JuniorTokenContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d_2> appManagerProvider) {
    return new RelationJuniorPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs without injecting fields. The four fields stay unset by this path until the caller
   * assigns them.
   */
  public static RelationJuniorPresenter newInstance(JuniorTokenContract.Model model,
      JuniorTokenContract.View2 rootView) {
    return new RelationJuniorPresenter(model, rootView);
  }
}
