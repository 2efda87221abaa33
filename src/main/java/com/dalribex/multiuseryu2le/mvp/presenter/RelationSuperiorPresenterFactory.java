/*
 * Gives Dagger a way to build RelationSuperiorPresenter instances. Construction takes a
 * RelationSuperiorContract model and View2. Afterwards the static setters of
 * RelationSuperiorPresenterMembersInjector add the RxErrorHandler, Application, ImageLoader and
 * AppManager to the new object. The factory stores six providers and queries each of them once per
 * get() call, producing a new presenter every time. create builds the factory from providers, and
 * newInstance builds a presenter from values with no post-construction injection.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.RelationSuperiorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RelationSuperiorPresenterFactory implements Factory<RelationSuperiorPresenter> {
  /**
   * Not called at construction. The model is only obtained when a presenter is built.
   */
  private final Provider<RelationSuperiorContract.Model> modelProvider;

  private final Provider<RelationSuperiorContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RelationSuperiorPresenterFactory(
      Provider<RelationSuperiorContract.Model> modelProvider,
      Provider<RelationSuperiorContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Presenters are never reused by this class, because each call constructs and injects a new one.
   */
  @Override
  public RelationSuperiorPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static RelationSuperiorPresenterFactory create(
      Provider<RelationSuperiorContract.Model> modelProvider,
      Provider<RelationSuperiorContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RelationSuperiorPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Produces a presenter whose four injectable members have not been set. Anything on it that
   * needs them should not run until they are injected.
   */
  public static RelationSuperiorPresenter newInstance(
      RelationSuperiorContract.Model model, RelationSuperiorContract.View2 view) {
    return new RelationSuperiorPresenter(model, view);
  }

  public static RelationSuperiorPresenter createWithMembers(
      Provider<RelationSuperiorContract.Model> modelProvider,
      Provider<RelationSuperiorContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor gets only the model and view. Everything the setters below supply is absent
    // while it runs and arrives only after it returns. If any provider call throws, the partly
    // built presenter is dropped and nothing is returned.
    RelationSuperiorPresenter instance =
        new RelationSuperiorPresenter(modelProvider.get(), viewProvider.get());
    RelationSuperiorPresenterMembersInjector.injectRxErrorHandler(
        instance, errorHandlerProvider.get());
    RelationSuperiorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RelationSuperiorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RelationSuperiorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
