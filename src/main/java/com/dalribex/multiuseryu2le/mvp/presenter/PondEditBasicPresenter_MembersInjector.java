/*
 * Fills four fields of a PondEditBasicPresenter that has already been constructed. injectMembers
 * takes one value from each held provider and hands it to a static setter.
 * PondEditBasicPresenter_Factory reuses the same setters after calling the constructor. The fixed
 * order is error handler, application, image loader, app manager.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class PondEditBasicPresenter_MembersInjector implements MembersInjector<PondEditBasicPresenter> {
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   public PondEditBasicPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   /**
    * Returns the injector through the MembersInjector interface. The providers are not resolved
    * until injectMembers is called.
    */
   public static MembersInjector<PondEditBasicPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new PondEditBasicPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Assigns the field directly, so it must stay accessible from this package. Null passes through
    * unchecked, and a repeat call overwrites the old value.
    */
   public static void injectAppManager(PondEditBasicPresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }

   public static void injectApplication(PondEditBasicPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(PondEditBasicPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectImageLoader(PondEditBasicPresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   @Override
   public void injectMembers(PondEditBasicPresenter instance) {
      // Every call queries the providers anew. A throwing provider halts the sequence with the
      // earlier fields already set and the later ones untouched.
      injectErrorHandler(instance, this.errorHandler.get());
      injectApplication(instance, this.application.get());
      injectImageLoader(instance, this.imageLoader.get());
      injectAppManager(instance, this.appManager.get());
   }
}
