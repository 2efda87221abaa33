/*
 * Builds OrederDetailsPresenter objects for Dagger in two stages: first the constructor receives
 * the order model and view, then field injection sets the error handler, application, image loader
 * and app manager. get passes its six stored providers to newInjectedInstance. That method
 * resolves the first two providers into constructor arguments and routes each remaining value
 * through the static setters of OrderDetailsPresenterMembersInjector. newInstance covers only the
 * constructor stage, so a presenter made that way has none of the four fields set until something
 * injects them.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.OrderContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailsPresenterFactory implements Factory<OrederDetailsPresenter> {
  /**
   * The two repository providers feed the constructor in declaration order: the first supplies the
   * OrderModel and the second the OrderView, which the constructor takes as rootView.
   */
  private final Provider<OrderContract.OrderModel> firstRepositoryProvider;

  private final Provider<OrderContract.OrderView> secondRepositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderDetailsPresenterFactory(
      Provider<OrderContract.OrderModel> firstRepositoryProvider,
      Provider<OrderContract.OrderView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only wraps the providers; no value is resolved until get is called.
   */
  public static OrderDetailsPresenterFactory create(
      Provider<OrderContract.OrderModel> firstRepositoryProvider,
      Provider<OrderContract.OrderView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDetailsPresenterFactory(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Proxies {@link OrederDetailsPresenter#OrederDetailsPresenter(OrderContract.OrderModel,
   * OrderContract.OrderView) }.
   */
  public static OrederDetailsPresenter newInstance(
      OrderContract.OrderModel model, OrderContract.OrderView rootView) {
    return new OrederDetailsPresenter(model, rootView);
  }

  /**
   * Each call builds a new presenter and asks every provider again, so the factory itself caches
   * nothing.
   */
  @Override
  public OrederDetailsPresenter get() {
    return newInjectedInstance(
        firstRepositoryProvider,
        secondRepositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static OrederDetailsPresenter newInjectedInstance(
      Provider<OrderContract.OrderModel> firstRepositoryProvider,
      Provider<OrderContract.OrderView> secondRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor has to run first because every setter below writes into the instance it
    // returns.
    OrederDetailsPresenter instance =
        new OrederDetailsPresenter(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    // The four field injections run in a fixed order; if any provider throws, the exception
    // propagates and no partially filled presenter is returned.
    OrderDetailsPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    OrderDetailsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderDetailsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDetailsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
