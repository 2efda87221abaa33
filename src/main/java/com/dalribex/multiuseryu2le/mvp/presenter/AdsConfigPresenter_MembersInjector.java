package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Sets four fields on an already built AdsConfigPresenter. The fields are assigned directly, so
 * they must stay visible to this package; making them private breaks these setters.
 */
public final class AdsConfigPresenter_MembersInjector implements g_2<AdsConfigPresenter> {
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<c_2> imageLoader;
   private final Provider<d_2> appManager;

   public AdsConfigPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<d_2> appManagerProvider) {
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static g_2<AdsConfigPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<d_2> appManagerProvider) {
      return new AdsConfigPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Overwrites any existing value without checking it. A null argument is stored as null.
    */
   public static void injectAppManager(AdsConfigPresenter instance, d_2 appManager) {
      instance.appManager = appManager;
   }

   public static void injectApplication(AdsConfigPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(AdsConfigPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectImageLoader(AdsConfigPresenter instance, c_2 imageLoader) {
      instance.imageLoader = imageLoader;
   }

   @Override
   public void injectMembers(AdsConfigPresenter instance) {
      // Each injectMembers call fetches fresh values from the providers, in the same order the
      // presenter factories use.
      injectErrorHandler(instance, this.errorHandler.get());
      injectApplication(instance, this.application.get());
      injectImageLoader(instance, this.imageLoader.get());
      injectAppManager(instance, this.appManager.get());
   }
}
