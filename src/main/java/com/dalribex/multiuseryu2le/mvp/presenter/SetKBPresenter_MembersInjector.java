/*
 * Fills four framework fields on a SetKBPresenter that already exists: rxErrorHandler,
 * application, imageLoader and appManager. injectMembers reads one value from each stored provider
 * and writes it through the matching static inject method. Those static methods can also be called
 * on their own by code that builds a presenter itself. This class never creates a presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class SetKBPresenter_MembersInjector implements MembersInjector<SetKBPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public SetKBPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public void injectMembers(SetKBPresenter instance) {
    // Each provider's get() runs just before its field is written, in the order error handler,
    // application, image loader, app manager.
    injectErrorHandler(instance, this.errorHandlerProvider.get());
    injectApplication(instance, this.applicationProvider.get());
    injectImageLoader(instance, this.imageLoaderProvider.get());
    injectAppManager(instance, this.appManagerProvider.get());
  }
  
  /**
   * Returns the injector typed as MembersInjector, so callers see only the interface.
   */
  public static MembersInjector<SetKBPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SetKBPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static void injectAppManager(SetKBPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
  
  public static void injectApplication(SetKBPresenter instance, Application application) {
    instance.application = application;
  }
  
  public static void injectErrorHandler(SetKBPresenter instance, RxErrorHandler errorHandler) {
    // The errorHandler argument lands in the field named rxErrorHandler; the other three methods
    // write fields named like their parameters.
    instance.rxErrorHandler = errorHandler;
  }
  
  public static void injectImageLoader(SetKBPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
