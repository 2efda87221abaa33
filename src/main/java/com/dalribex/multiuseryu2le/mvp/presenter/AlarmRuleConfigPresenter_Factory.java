/*
 * Produces AlarmRuleConfigPresenter objects by calling the constructor with the
 * AlarmRuleConfigContract model and view. It then fills the error handler, application, image
 * loader and app manager fields through AlarmRuleConfigPresenter_MembersInjector. The six
 * providers are held until get forwards them to provideInstance. Each get resolves every provider
 * once and returns a separate presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.AlarmRuleConfigContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AlarmRuleConfigPresenter_Factory implements Factory<AlarmRuleConfigPresenter> {
   private final Provider<AlarmRuleConfigContract.Model> model;
   private final Provider<AlarmRuleConfigContract.View2> rootView;
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   /**
    * Stores the providers only. Resolving them is left to get, so building the factory never
    * triggers construction of any dependency.
    */
   public AlarmRuleConfigPresenter_Factory(Provider<AlarmRuleConfigContract.Model> modelProvider, Provider<AlarmRuleConfigContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.model = modelProvider;
      this.rootView = rootViewProvider;
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static AlarmRuleConfigPresenter_Factory create(Provider<AlarmRuleConfigContract.Model> modelProvider, Provider<AlarmRuleConfigContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new AlarmRuleConfigPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Skips field injection. A presenter made this way has its four framework fields unset until
    * something such as AlarmRuleConfigPresenter_MembersInjector fills them.
    */
   public static AlarmRuleConfigPresenter newInstance(AlarmRuleConfigContract.Model model, AlarmRuleConfigContract.View2 rootView) {
      return new AlarmRuleConfigPresenter(model, rootView);
   }

   public static AlarmRuleConfigPresenter provideInstance(Provider<AlarmRuleConfigContract.Model> modelProvider, Provider<AlarmRuleConfigContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      // Construction comes first and field writes second. Anything the constructor does therefore
      // sees the four fields before injection. An exception from any provider below aborts the
      // method, and the half-set presenter is discarded.
      AlarmRuleConfigPresenter presenter = new AlarmRuleConfigPresenter(modelProvider.get(), rootViewProvider.get());
      AlarmRuleConfigPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
      AlarmRuleConfigPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
      AlarmRuleConfigPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
      AlarmRuleConfigPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
      return presenter;
   }

   @Override
   public AlarmRuleConfigPresenter get() {
      // Nothing is cached here, so two calls to get give two different presenters.
      return provideInstance(this.model, this.rootView, this.errorHandler, this.application, this.imageLoader, this.appManager);
   }
}
