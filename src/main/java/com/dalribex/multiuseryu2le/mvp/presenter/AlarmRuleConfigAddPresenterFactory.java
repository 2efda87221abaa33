/*
 * Builds AlarmRuleConfigAddPresenter objects from six providers held by the factory. get passes
 * the stored providers to provideInstance. That method resolves the model and view first and hands
 * them to the constructor through newInstance. It then resolves the four shared framework objects
 * and writes each into the new presenter through the static setters of
 * AlarmRuleConfigAddPresenterMembersInjector. Every get call builds a fresh presenter and calls
 * each provider exactly once, and nothing is cached between calls.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.QueryContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AlarmRuleConfigAddPresenterFactory implements Factory<AlarmRuleConfigAddPresenter> {
  /**
   * The model and view providers feed the presenter constructor, while the other four feed field
   * writes that happen only after construction.
   */
  private final Provider<QueryContract.Model> alarmRuleModelProvider;

  private final Provider<QueryContract.View2> alarmRuleViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchecked; a null provider only fails later, with a NullPointerException,
   * when get calls it.
   */
  public AlarmRuleConfigAddPresenterFactory(
      Provider<QueryContract.Model> alarmRuleModelProvider,
      Provider<QueryContract.View2> alarmRuleViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.alarmRuleModelProvider = alarmRuleModelProvider;
    this.alarmRuleViewProvider = alarmRuleViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AlarmRuleConfigAddPresenter get() {
    // Each call returns a new presenter, so any reuse or scoping has to come from whatever wraps
    // this factory.
    return provideInstance(alarmRuleModelProvider, alarmRuleViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AlarmRuleConfigAddPresenterFactory create(
      Provider<QueryContract.Model> alarmRuleModelProvider,
      Provider<QueryContract.View2> alarmRuleViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static alias for the constructor, giving callers the same factory without naming the class's
    // constructor directly.
    return new AlarmRuleConfigAddPresenterFactory(alarmRuleModelProvider, alarmRuleViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AlarmRuleConfigAddPresenter newInstance(QueryContract.Model alarmRuleModel,
      QueryContract.View2 alarmRuleView) {
    // Takes values that are already resolved. The presenter it returns still has its four
    // framework fields unassigned until a caller writes them.
    return new AlarmRuleConfigAddPresenter(alarmRuleModel, alarmRuleView);
  }

  public static AlarmRuleConfigAddPresenter provideInstance(
      Provider<QueryContract.Model> alarmRuleModelProvider,
      Provider<QueryContract.View2> alarmRuleViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor runs before any field write below, so code in the presenter constructor
    // cannot rely on errorHandler, application, imageLoader or appManager being set by this
    // method.
    AlarmRuleConfigAddPresenter instance = newInstance(alarmRuleModelProvider.get(), alarmRuleViewProvider.get());
    // Fields are filled in a fixed order: error handler, application, image loader, app manager.
    // Each provider's get runs just before its write, and a null result is stored as it is.
    AlarmRuleConfigAddPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AlarmRuleConfigAddPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AlarmRuleConfigAddPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AlarmRuleConfigAddPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
