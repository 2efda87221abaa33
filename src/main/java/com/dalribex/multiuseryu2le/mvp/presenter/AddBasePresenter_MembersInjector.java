/*
 * Writes four dependencies into the fields of an AddBasePresenter that already exists.
 * injectMembers takes one value from each stored provider and passes it to a static setter.
 * AddBasePresenter_Factory calls the same static setters right after running the constructor. The
 * order is error handler, application, image loader, then app manager.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AddBasePresenter_MembersInjector implements MembersInjector<AddBasePresenter> {
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   public AddBasePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   /**
    * Returns the injector as a MembersInjector, so callers only see injectMembers. The providers
    * are stored without being resolved.
    */
   public static MembersInjector<AddBasePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new AddBasePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Plain field assignment with no null check, so the presenter field must be visible to this
    * package. A second call simply overwrites the earlier value.
    */
   public static void injectAppManager(AddBasePresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }

   public static void injectApplication(AddBasePresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(AddBasePresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectImageLoader(AddBasePresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   @Override
   public void injectMembers(AddBasePresenter instance) {
      // Every call asks each provider again. Injecting the same presenter twice can replace its
      // fields with other objects if the providers do not hand back the same ones.
      injectErrorHandler(instance, this.errorHandler.get());
      injectApplication(instance, this.application.get());
      injectImageLoader(instance, this.imageLoader.get());
      injectAppManager(instance, this.appManager.get());
   }
}
