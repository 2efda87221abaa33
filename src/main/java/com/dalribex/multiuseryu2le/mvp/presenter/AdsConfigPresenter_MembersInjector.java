/*
 * Fills the error handler, application, image loader and app manager fields of an
 * AdsConfigPresenter that is already built. injectMembers draws one value from each stored
 * provider and passes it to the matching static setter. Code that already holds the values can
 * call those setters directly without going through the providers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AdsConfigPresenter_MembersInjector implements MembersInjector<AdsConfigPresenter> {
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   /**
    * Keeps the providers unresolved. Nothing is fetched until injectMembers runs, and then once
    * per call.
    */
   public AdsConfigPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static MembersInjector<AdsConfigPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new AdsConfigPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Writes straight into the presenter's field, so that field has to stay accessible from this
    * package. Null is stored as given.
    */
   public static void injectAppManager(AdsConfigPresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }

   public static void injectApplication(AdsConfigPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(AdsConfigPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectImageLoader(AdsConfigPresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   @Override
   public void injectMembers(AdsConfigPresenter instance) {
      // Fields are set in this fixed order. If one provider throws, the fields before it are
      // already written and the rest keep whatever they held.
      injectErrorHandler(instance, this.errorHandler.get());
      injectApplication(instance, this.application.get());
      injectImageLoader(instance, this.imageLoader.get());
      injectAppManager(instance, this.appManager.get());
   }
}
