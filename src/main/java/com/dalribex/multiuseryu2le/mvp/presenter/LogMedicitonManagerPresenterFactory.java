/*
 * Assembles LogMedicitonManagerPresenter objects from a MedictonLogContract model and View2 view,
 * then fills four framework fields via LogMedicitonManagerPresenterMembersInjector. The factory
 * keeps six providers from its constructor. get() forwards them to provideInstance, which resolves
 * each provider once, constructs the presenter and performs the four injections in a fixed order.
 * create is a static way to obtain the factory. newInstance constructs a presenter without any of
 * the four injections.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.MedictonLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogMedicitonManagerPresenterFactory implements Factory<LogMedicitonManagerPresenter> {
  private final Provider<MedictonLogContract.Model> modelProvider;
  
  /**
   * Provides the View2 handed to the presenter as rootView.
   */
  private final Provider<MedictonLogContract.View2> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public LogMedicitonManagerPresenterFactory(Provider<MedictonLogContract.Model> modelProvider, Provider<MedictonLogContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public LogMedicitonManagerPresenter get() {
    // No presenter is kept between calls; each call resolves all six providers anew.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static LogMedicitonManagerPresenterFactory create(Provider<MedictonLogContract.Model> modelProvider, Provider<MedictonLogContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LogMedicitonManagerPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static LogMedicitonManagerPresenter newInstance(MedictonLogContract.Model model, MedictonLogContract.View2 rootView) {
    // Leaves the error handler, application, image loader and app manager fields unset by this
    // factory.
    return new LogMedicitonManagerPresenter(model, rootView);
  }
  
  public static LogMedicitonManagerPresenter provideInstance(Provider<MedictonLogContract.Model> modelProvider, Provider<MedictonLogContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The instance must exist before the inject calls below can write into it, so construction
    // comes first.
    LogMedicitonManagerPresenter instance = new LogMedicitonManagerPresenter(modelProvider.get(), repositoryProvider.get());
    // Each provider's get() runs immediately before its field is written: error handler, then
    // application, image loader and app manager.
    LogMedicitonManagerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LogMedicitonManagerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LogMedicitonManagerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LogMedicitonManagerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // All four fields are set by the time the presenter is handed back.
    return instance;
  }
}
