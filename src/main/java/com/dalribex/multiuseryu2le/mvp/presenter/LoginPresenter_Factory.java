/*
 * Creates LoginPresenter objects by handing all six dependencies to the constructor at once: the
 * LoginContract model and view, the error handler, the application, the image loader and the app
 * manager. get passes the stored providers to provideInstance, which resolves each one once and
 * returns a new presenter. With no field injection step, the presenter is complete as soon as its
 * constructor returns.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.LoginContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
   private final Provider<LoginContract.Model> model;
   private final Provider<LoginContract.View2> rootView;
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   /**
    * Stores the providers only. Nothing is resolved until get is called.
    */
   public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.model = modelProvider;
      this.rootView = rootViewProvider;
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new LoginPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Same constructor as provideInstance, taking values that are already resolved, so no later
    * injection is needed.
    */
   public static LoginPresenter newInstance(LoginContract.Model model, LoginContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
      return new LoginPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
   }

   public static LoginPresenter provideInstance(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      // Arguments are evaluated left to right, so the providers are asked in this order. An
      // exception from any of them means the constructor never runs.
      return new LoginPresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
   }

   @Override
   public LoginPresenter get() {
      return provideInstance(this.model, this.rootView, this.errorHandler, this.application, this.imageLoader, this.appManager);
   }
}
