/*
 * Builds IntegralConvertRecordPresenter objects in two stages. The presenter's constructor
 * receives only the ConvertOrderContract model and View2 view. The four framework objects (error
 * handler, application, image loader and app manager) are then written into it by static calls on
 * IntegralConvertRecordPresenterMembersInjector. get() routes through provideInstance with the six
 * providers stored at construction, and create is a static shortcut for the constructor.
 * newInstance performs only the first stage.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ConvertOrderContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralConvertRecordPresenterFactory implements Factory<IntegralConvertRecordPresenter> {
  private final Provider<ConvertOrderContract.Model> modelProvider;
  
  /**
   * Supplies the View2 that becomes the presenter's rootView.
   */
  private final Provider<ConvertOrderContract.View2> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public IntegralConvertRecordPresenterFactory(Provider<ConvertOrderContract.Model> modelProvider, Provider<ConvertOrderContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public IntegralConvertRecordPresenter get() {
    // Every call yields a new presenter; the stored providers are asked again each time.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static IntegralConvertRecordPresenterFactory create(Provider<ConvertOrderContract.Model> modelProvider, Provider<ConvertOrderContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new IntegralConvertRecordPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  /**
   * A presenter returned here has none of the four framework fields set by this factory; the
   * caller must fill them before the presenter relies on them.
   */
  public static IntegralConvertRecordPresenter newInstance(ConvertOrderContract.Model model, ConvertOrderContract.View2 rootView) {
    return new IntegralConvertRecordPresenter(model, rootView);
  }
  
  public static IntegralConvertRecordPresenter provideInstance(Provider<ConvertOrderContract.Model> modelProvider, Provider<ConvertOrderContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor runs before any inject call, so code inside it cannot count on the four
    // injected fields having been set by this factory.
    IntegralConvertRecordPresenter instance = new IntegralConvertRecordPresenter(modelProvider.get(), repositoryProvider.get());
    // Injection order is error handler, application, image loader, app manager; each value is
    // fetched from its provider just before it is written.
    IntegralConvertRecordPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IntegralConvertRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IntegralConvertRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IntegralConvertRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The presenter is returned only after all four fields are filled.
    return instance;
  }
}
