/*
 * Produces TemTreaDealerPresenter objects for a TemUserListContract model and View2 view.
 * provideInstance constructs the presenter from those two values. It then calls
 * TemTreaDealerPresenterMembersInjector to set the error handler, application, image loader and
 * app manager. The factory holds six providers from its constructor and passes them to
 * provideInstance on every get(). create is the static route to a factory. newInstance constructs
 * the presenter without the four injections.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.TemUserListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemTreaDealerPresenterFactory implements Factory<TemTreaDealerPresenter> {
  private final Provider<TemUserListContract.Model> modelProvider;
  
  /**
   * Supplies the View2 given to the presenter as rootView.
   */
  private final Provider<TemUserListContract.View2> repositoryProvider;
  
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  public TemTreaDealerPresenterFactory(Provider<TemUserListContract.Model> modelProvider, Provider<TemUserListContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public TemTreaDealerPresenter get() {
    // Returns a fresh presenter on every call, with every provider resolved again.
    return provideInstance(this.modelProvider, this.repositoryProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider);
  }
  
  public static TemTreaDealerPresenterFactory create(Provider<TemUserListContract.Model> modelProvider, Provider<TemUserListContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new TemTreaDealerPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
  
  public static TemTreaDealerPresenter newInstance(TemUserListContract.Model model, TemUserListContract.View2 rootView) {
    // None of the four framework fields are assigned by this method.
    return new TemTreaDealerPresenter(model, rootView);
  }
  
  public static TemTreaDealerPresenter provideInstance(Provider<TemUserListContract.Model> modelProvider, Provider<TemUserListContract.View2> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The instance is built before injection because the following calls write into it; model is
    // resolved before view.
    TemTreaDealerPresenter instance = new TemTreaDealerPresenter(modelProvider.get(), repositoryProvider.get());
    // The four assignments run in the order error handler, application, image loader, app manager.
    TemTreaDealerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TemTreaDealerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TemTreaDealerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TemTreaDealerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // All injected fields are in place when the presenter is returned.
    return instance;
  }
}
