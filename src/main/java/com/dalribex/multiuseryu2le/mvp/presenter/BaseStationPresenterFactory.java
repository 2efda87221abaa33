/*
 * Builds BaseStationPresenter objects from six stored providers. get forwards them to
 * provideInstance. That method resolves the model and view and passes them to the constructor via
 * newInstance. Afterwards it resolves the error handler, application, image loader and app manager
 * and assigns them with the static setters of BaseStationPresenterMembersInjector. Each get
 * produces a new presenter and invokes every provider once, so providers that create new objects
 * yield new dependencies per presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.BaseStationContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaseStationPresenterFactory implements Factory<BaseStationPresenter> {
  /**
   * The model and view providers are consumed by the constructor; the remaining four are consumed
   * by post-construction field writes.
   */
  private final Provider<BaseStationContract.Model> baseStationModelProvider;

  private final Provider<BaseStationContract.View2> baseStationViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No null checks here: a null provider surfaces as a NullPointerException only when get resolves
   * it.
   */
  public BaseStationPresenterFactory(Provider<BaseStationContract.Model> baseStationModelProvider,
      Provider<BaseStationContract.View2> baseStationViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.baseStationModelProvider = baseStationModelProvider;
    this.baseStationViewProvider = baseStationViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BaseStationPresenter get() {
    // No caching: two calls give two distinct presenters, each with its own model and view taken
    // from the providers at that moment.
    return provideInstance(baseStationModelProvider, baseStationViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BaseStationPresenterFactory create(
      Provider<BaseStationContract.Model> baseStationModelProvider,
      Provider<BaseStationContract.View2> baseStationViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Same effect as the constructor, exposed as a static method.
    return new BaseStationPresenterFactory(baseStationModelProvider, baseStationViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static BaseStationPresenter newInstance(BaseStationContract.Model baseStationModel, BaseStationContract.View2 baseStationView) {
    // The result has only its constructor arguments set, and its four injected fields stay
    // unassigned until provideInstance or a members injector writes them.
    return new BaseStationPresenter(baseStationModel, baseStationView);
  }

  public static BaseStationPresenter provideInstance(
      Provider<BaseStationContract.Model> baseStationModelProvider,
      Provider<BaseStationContract.View2> baseStationViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction comes first, so the presenter constructor runs while the four injected fields
    // are not yet assigned here.
    BaseStationPresenter instance = newInstance(baseStationModelProvider.get(), baseStationViewProvider.get());
    // Writes go in this order: error handler, application, image loader, then app manager. A
    // provider returning null leaves that field null.
    BaseStationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseStationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BaseStationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseStationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
