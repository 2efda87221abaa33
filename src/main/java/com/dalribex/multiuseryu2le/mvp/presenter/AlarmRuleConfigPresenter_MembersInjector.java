/*
 * Sets four framework fields on an existing AlarmRuleConfigPresenter. injectMembers pulls one
 * object from each held provider and routes it through a static setter. The setters are shared
 * with AlarmRuleConfigPresenter_Factory, which calls them after construction in the same order:
 * error handler, application, image loader, app manager.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AlarmRuleConfigPresenter_MembersInjector implements MembersInjector<AlarmRuleConfigPresenter> {
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   public AlarmRuleConfigPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   /**
    * Wraps the four providers in a new injector typed as MembersInjector. None of the providers is
    * resolved at this point.
    */
   public static MembersInjector<AlarmRuleConfigPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new AlarmRuleConfigPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Direct assignment, which needs the presenter field to be reachable from this package. No null
    * check is made, and repeated calls overwrite the field.
    */
   public static void injectAppManager(AlarmRuleConfigPresenter instance, AppManager appManager) {
      instance.appManager = appManager;
   }

   public static void injectApplication(AlarmRuleConfigPresenter instance, Application application) {
      instance.application = application;
   }

   public static void injectErrorHandler(AlarmRuleConfigPresenter instance, RxErrorHandler errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectImageLoader(AlarmRuleConfigPresenter instance, ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
   }

   @Override
   public void injectMembers(AlarmRuleConfigPresenter instance) {
      // Each provider is queried on every call. A provider that throws stops the sequence, leaving
      // earlier fields set and later ones unchanged.
      injectErrorHandler(instance, this.errorHandler.get());
      injectApplication(instance, this.application.get());
      injectImageLoader(instance, this.imageLoader.get());
      injectAppManager(instance, this.appManager.get());
   }
}
