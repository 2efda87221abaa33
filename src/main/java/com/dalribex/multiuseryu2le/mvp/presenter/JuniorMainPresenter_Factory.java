/*
 * Makes JuniorMainPresenter objects in two steps: the LaunchContract model and view are passed to
 * the constructor, then the error handler, application, image loader and app manager are assigned
 * through JuniorMainPresenter_MembersInjector. The six providers stay unresolved until get hands
 * them to provideInstance. Each get returns a freshly built presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.LaunchContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuniorMainPresenter_Factory implements Factory<JuniorMainPresenter> {
   private final Provider<LaunchContract.Model> model;
   private final Provider<LaunchContract.View2> rootView;
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   /**
    * Only keeps the providers. Failures in building a dependency surface at get, not here.
    */
   public JuniorMainPresenter_Factory(Provider<LaunchContract.Model> modelProvider, Provider<LaunchContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.model = modelProvider;
      this.rootView = rootViewProvider;
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static JuniorMainPresenter_Factory create(Provider<LaunchContract.Model> modelProvider, Provider<LaunchContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new JuniorMainPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Constructor only. The errorHandler, application, imageLoader and appManager fields remain
    * unset unless the caller injects them later, for example through
    * JuniorMainPresenter_MembersInjector.
    */
   public static JuniorMainPresenter newInstance(LaunchContract.Model model, LaunchContract.View2 rootView) {
      return new JuniorMainPresenter(model, rootView);
   }

   public static JuniorMainPresenter provideInstance(Provider<LaunchContract.Model> modelProvider, Provider<LaunchContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      // The fields below are written only after the constructor returns, so the constructor cannot
      // use them. If any provider throws, the exception propagates and this presenter is not
      // returned.
      JuniorMainPresenter presenter = new JuniorMainPresenter(modelProvider.get(), rootViewProvider.get());
      JuniorMainPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
      JuniorMainPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
      JuniorMainPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
      JuniorMainPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
      return presenter;
   }

   @Override
   public JuniorMainPresenter get() {
      // No instance is cached, so every call yields a separate presenter.
      return provideInstance(this.model, this.rootView, this.errorHandler, this.application, this.imageLoader, this.appManager);
   }
}
