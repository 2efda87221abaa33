/*
 * Assigns four framework dependencies to an already constructed JuniorMainPresenter. injectMembers
 * fetches one value per stored provider and passes it to the matching static setter.
 * JuniorMainPresenter_Factory calls those same setters after construction, in the same order:
 * error handler, application, image loader, app manager.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class JuniorMainPresenter_MembersInjector implements MembersInjector<JuniorMainPresenter> {
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   public JuniorMainPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   /**
    * Gives back a new injector behind the MembersInjector interface. The providers are not
    * resolved until injectMembers runs.
    */
   public static MembersInjector<JuniorMainPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new JuniorMainPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * A plain write into the presenter's field, which must therefore be visible to this package. No
    * null check is made, and calling it again replaces the earlier value.
    */
   public static void injectAppManager(JuniorMainPresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }

   public static void injectApplication(JuniorMainPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(JuniorMainPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectImageLoader(JuniorMainPresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   @Override
   public void injectMembers(JuniorMainPresenter instance) {
      // The providers are asked again on every call. If one throws, the fields already written
      // keep their new values and the remaining ones are left as they were.
      injectErrorHandler(instance, this.errorHandler.get());
      injectApplication(instance, this.application.get());
      injectImageLoader(instance, this.imageLoader.get());
      injectAppManager(instance, this.appManager.get());
   }
}
