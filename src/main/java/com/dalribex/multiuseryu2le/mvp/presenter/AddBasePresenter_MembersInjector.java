package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Sets AddBasePresenter's errorHandler, application, imageLoader and appManager after
 * construction. AddBasePresenter_Factory relies on the static methods here.
 */
public final class AddBasePresenter_MembersInjector implements g_2<AddBasePresenter> {
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<c_2> imageLoader;
   private final Provider<d_2> appManager;

   public AddBasePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<d_2> appManagerProvider) {
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static g_2<AddBasePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<d_2> appManagerProvider) {
      return new AddBasePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * There is no null or duplicate check: each call replaces the field. The field must be
    * non-private.
    */
   public static void injectAppManager(AddBasePresenter instance, d_2 appManager) {
      instance.appManager = appManager;
   }

   public static void injectApplication(AddBasePresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(AddBasePresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectImageLoader(AddBasePresenter instance, c_2 imageLoader) {
      instance.imageLoader = imageLoader;
   }

   @Override
   public void injectMembers(AddBasePresenter instance) {
      // Uses the same order as AddBasePresenter_Factory.provideInstance, so both paths leave the
      // presenter in the same state.
      injectErrorHandler(instance, this.errorHandler.get());
      injectApplication(instance, this.application.get());
      injectImageLoader(instance, this.imageLoader.get());
      injectAppManager(instance, this.appManager.get());
   }
}
