/*
 * Builds JuniorTemTreasurePresenter objects from six providers kept in final fields. create and
 * the constructor only store the providers. get() passes them to the static provideInstance, which
 * calls the model and TerminalContract.View2 providers for the two-argument constructor.
 * provideInstance then resolves the remaining four providers and gives each value, with the new
 * presenter, to a static method of JuniorTemTreasurePresenterMembersInjector. newInstance takes
 * already resolved objects but only runs the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.TerminalContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuniorTemTreasurePresenterFactory implements Factory<JuniorTemTreasurePresenter> {
  private final Provider<TerminalContract.Model> modelProvider;

  /**
   * Although named repositoryProvider, this supplies the TerminalContract.View2 used as the second
   * constructor argument, the one newInstance calls rootView.
   */
  private final Provider<TerminalContract.View2> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Storing only, so a null provider goes unnoticed until get() dereferences it and throws a
   * NullPointerException.
   */
  public JuniorTemTreasurePresenterFactory(Provider<TerminalContract.Model> modelProvider,
      Provider<TerminalContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public JuniorTemTreasurePresenter get() {
    // Each call constructs a new presenter through provideInstance. Repeated get() calls never
    // return the same object.
    return provideInstance(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static JuniorTemTreasurePresenterFactory create(
      Provider<TerminalContract.Model> modelProvider,
      Provider<TerminalContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new JuniorTemTreasurePresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Performs none of the four member injections done by provideInstance. The result holds only
   * what the constructor sets.
   */
  public static JuniorTemTreasurePresenter newInstance(TerminalContract.Model model,
      TerminalContract.View2 rootView) {
    return new JuniorTemTreasurePresenter(model, rootView);
  }

  public static JuniorTemTreasurePresenter provideInstance(
      Provider<TerminalContract.Model> modelProvider,
      Provider<TerminalContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction happens before the error handler, application, image loader and app manager
    // providers are asked. Those values cannot be used inside the constructor.
    JuniorTemTreasurePresenter instance = new JuniorTemTreasurePresenter(modelProvider.get(), repositoryProvider.get() );
    // Injection order is error handler, application, image loader, app manager. Each of the six
    // providers is resolved once per provideInstance call.
    JuniorTemTreasurePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    JuniorTemTreasurePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    JuniorTemTreasurePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    JuniorTemTreasurePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
