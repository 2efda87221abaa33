/*
 * Produces JuniorHomePresenter instances for the Dagger graph. The HomeFragmentContract model and
 * View2 are passed to the constructor. The error handler, Application, ImageLoader and AppManager
 * are then set through the static inject helpers of JuniorHomePresenter_MembersInjector. get() is
 * the graph's entry point and delegates to provideInstance with the providers stored at
 * construction, so each request builds a new presenter. create wraps the constructor, and
 * newInstance builds a presenter from plain values without any field injection.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.HomeFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuniorHomePresenterFactory implements Factory<JuniorHomePresenter> {
  private final Provider<HomeFragmentContract.Model> modelProvider;

  private final Provider<HomeFragmentContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is invoked or validated here; a null provider only fails later inside
   * provideInstance.
   */
  public JuniorHomePresenterFactory(Provider<HomeFragmentContract.Model> modelProvider,
      Provider<HomeFragmentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static JuniorHomePresenterFactory create(
      Provider<HomeFragmentContract.Model> modelProvider,
      Provider<HomeFragmentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new JuniorHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter with only the model and view supplied; the four field dependencies are not
   * set by this path.
   */
  public static JuniorHomePresenter newInstance(HomeFragmentContract.Model model,
      HomeFragmentContract.View2 view) {
    return new JuniorHomePresenter(model, view);
  }

  public static JuniorHomePresenter provideInstance(
      Provider<HomeFragmentContract.Model> modelProvider,
      Provider<HomeFragmentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The model is fetched before the view, and both are fetched before any field injection. The
    // fields are written only after the constructor returns, so code in the constructor sees them
    // unset.
    JuniorHomePresenter instance = new JuniorHomePresenter(modelProvider.get(), viewProvider.get());
    JuniorHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    JuniorHomePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    JuniorHomePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The AppManager is injected last; if an earlier provider throws, this line is never reached
    // and no presenter is returned.
    JuniorHomePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public JuniorHomePresenter get() {
    // Each call builds and returns a new presenter.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
