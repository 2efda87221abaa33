/*
 * Builds IMessagePresenter objects from six providers: a StubContract model and View2 plus the
 * error handler, application, image loader and app manager. create and the constructor only store
 * them. get() forwards them to the static provideInstance, which resolves the model and View2
 * providers and calls the two-argument IMessagePresenter constructor. provideInstance then hands
 * each of the other four resolved values to a static method of IMessagePresenterMembersInjector.
 * newInstance works from already resolved objects and runs the constructor only.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.StubContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterFactory implements Factory<IMessagePresenter> {
  private final Provider<StubContract.Model> modelProvider;

  /**
   * Supplies the StubContract.View2 that becomes the second constructor argument, called rootView
   * in newInstance.
   */
  private final Provider<StubContract.View2> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is resolved here, so a null provider causes a NullPointerException only once get()
   * runs.
   */
  public MessagePresenterFactory(Provider<StubContract.Model> modelProvider,
      Provider<StubContract.View2> repositoryProvider,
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
  public IMessagePresenter get() {
    // Each call constructs a new IMessagePresenter, so callers never share an instance obtained
    // from separate get() calls.
    return provideInstance(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MessagePresenterFactory create(Provider<StubContract.Model> modelProvider,
      Provider<StubContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MessagePresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the four injections provideInstance performs after construction. Only the constructor's
   * own work applies.
   */
  public static IMessagePresenter newInstance(StubContract.Model model,
      StubContract.View2 rootView) {
    return new IMessagePresenter(model, rootView);
  }

  public static IMessagePresenter provideInstance(Provider<StubContract.Model> modelProvider,
      Provider<StubContract.View2> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The four later dependencies are injected after this constructor returns and cannot be relied
    // on inside it.
    IMessagePresenter instance = new IMessagePresenter(modelProvider.get(), repositoryProvider.get() );
    // Injection order is error handler, application, image loader, app manager. Each of the six
    // providers is asked once per provideInstance call.
    IMessagePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    IMessagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IMessagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IMessagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
