/*
 * Builds ItemSeletorPresenter objects for Dagger from six providers. Each get() pulls a model and
 * a View2 view into the presenter's constructor. It then pulls an RxErrorHandler, Application,
 * ImageLoader and AppManager and writes them into the new object through the static setters of
 * ItemSeletorPresenterMembersInjector. The static create and newInstance methods let callers build
 * the factory, or a bare presenter, without calling get().
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ItemSelectorContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ItemSeletorPresenterFactory implements Factory<ItemSeletorPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed field injection
   * once the object exists.
   */
  private final Provider<ItemSelectorContract.Model> modelProvider;

  private final Provider<ItemSelectorContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as given with no null check, so a null provider only fails, with a
   * NullPointerException, when get() first uses it.
   */
  public ItemSeletorPresenterFactory(Provider<ItemSelectorContract.Model> modelProvider,
      Provider<ItemSelectorContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ItemSeletorPresenter get() {
    // Nothing is cached: each call asks all six providers again and returns a new presenter, and
    // whether its dependencies are shared is up to those providers.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ItemSeletorPresenter provideInstance(
      Provider<ItemSelectorContract.Model> modelProvider,
      Provider<ItemSelectorContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction must come first because fields can only be written on an existing object, so
    // the constructor runs before this path sets these four fields.
    ItemSeletorPresenter instance = new ItemSeletorPresenter(modelProvider.get(), viewProvider.get());
    ItemSeletorPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ItemSeletorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ItemSeletorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ItemSeletorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ItemSeletorPresenterFactory create(
      Provider<ItemSelectorContract.Model> modelProvider,
      Provider<ItemSelectorContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ItemSeletorPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the four field injections, leaving those fields as the constructor left them unless the
   * caller sets them, for example with the members injector.
   */
  public static ItemSeletorPresenter newInstance(ItemSelectorContract.Model model,
      ItemSelectorContract.View2 rootView) {
    return new ItemSeletorPresenter(model, rootView);
  }
}
