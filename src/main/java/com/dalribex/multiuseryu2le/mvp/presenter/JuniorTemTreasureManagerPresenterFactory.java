/*
 * Creates JuniorTemTreasureManagerPresenter instances by constructing each one with a
 * StationContract model and View2 view. It then writes the error handler, application, image
 * loader and app manager into it through JuniorTemTreasureManagerPresenterMembersInjector. The six
 * providers are captured once by the constructor or by create and are read again on every get().
 * That call delegates to the static provideInstance, which callers can also use with their own
 * providers. newInstance covers only the constructor step.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.StationContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuniorTemTreasureManagerPresenterFactory implements Factory<JuniorTemTreasureManagerPresenter> {
  private final Provider<StationContract.Model> modelProvider;
  
  /**
   * The presenter receives this View2 as its rootView.
   */
  private final Provider<StationContract.View2> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public JuniorTemTreasureManagerPresenterFactory(Provider<StationContract.Model> modelProvider, Provider<StationContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public JuniorTemTreasureManagerPresenter get() {
    // Produces a fresh presenter per call rather than caching one.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static JuniorTemTreasureManagerPresenterFactory create(Provider<StationContract.Model> modelProvider, Provider<StationContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new JuniorTemTreasureManagerPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static JuniorTemTreasureManagerPresenter newInstance(StationContract.Model model, StationContract.View2 rootView) {
    // Skips the four framework fields, which stay as the presenter's constructor leaves them.
    return new JuniorTemTreasureManagerPresenter(model, rootView);
  }
  
  public static JuniorTemTreasureManagerPresenter provideInstance(Provider<StationContract.Model> modelProvider, Provider<StationContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Model is resolved before the view because Java evaluates constructor arguments left to
    // right.
    JuniorTemTreasureManagerPresenter instance = new JuniorTemTreasureManagerPresenter(modelProvider.get(), repositoryProvider.get());
    // These four writes must follow construction, since they need the instance; their order is
    // error handler, application, image loader, app manager.
    JuniorTemTreasureManagerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    JuniorTemTreasureManagerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    JuniorTemTreasureManagerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    JuniorTemTreasureManagerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returned only once every injected field has been assigned.
    return instance;
  }
}
