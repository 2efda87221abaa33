/*
 * Builds FunctionMainPresenter instances for Dagger from six providers held since construction. A
 * GenericContract model and view go through the constructor, and the RxErrorHandler, Application,
 * ImageLoader and AppManager are then set by FunctionMainPresenterMembersInjector's static
 * methods. get() repeats that sequence on every call and returns a new presenter each time. create
 * wraps the providers in a factory, and newInstance builds a presenter from plain values without
 * the later injections.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.GenericContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionMainPresenterFactory implements Factory<FunctionMainPresenter> {
  /**
   * Read only inside createWithMembers, and again on every get(). A provider that returns a new
   * model each time gives each presenter its own model.
   */
  private final Provider<GenericContract.GenericModel> modelProvider;

  private final Provider<GenericContract.GenericView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FunctionMainPresenterFactory(
      Provider<GenericContract.GenericModel> modelProvider,
      Provider<GenericContract.GenericView> viewProvider,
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
   * Delegates to the static createWithMembers with this factory's stored providers. The instance
   * and static paths therefore build presenters identically.
   */
  @Override
  public FunctionMainPresenter get() {
    return createWithMembers(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static FunctionMainPresenterFactory create(
      Provider<GenericContract.GenericModel> modelProvider,
      Provider<GenericContract.GenericView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FunctionMainPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Only the constructor runs here. The four member fields that createWithMembers fills are left
   * as the presenter's own construction leaves them.
   */
  public static FunctionMainPresenter newInstance(
      GenericContract.GenericModel model, GenericContract.GenericView view) {
    return new FunctionMainPresenter(model, view);
  }

  public static FunctionMainPresenter createWithMembers(
      Provider<GenericContract.GenericModel> modelProvider,
      Provider<GenericContract.GenericView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are fetched first because the constructor needs them. The remaining four
    // values are assigned after construction, in a fixed order, with error handler first and app
    // manager last.
    FunctionMainPresenter instance =
        new FunctionMainPresenter(modelProvider.get(), viewProvider.get());
    FunctionMainPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    FunctionMainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FunctionMainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FunctionMainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
