/*
 * Builds PondEditBasicPresenter objects by constructing them with the EmptyContract model and
 * view. It then fills the error handler, application, image loader and app manager fields through
 * PondEditBasicPresenter_MembersInjector. The six providers are kept until get forwards them to
 * provideInstance. Each get resolves every provider once and returns a distinct presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.EmptyContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PondEditBasicPresenter_Factory implements Factory<PondEditBasicPresenter> {
   private final Provider<EmptyContract.Model> model;
   private final Provider<EmptyContract.View2> rootView;
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   /**
    * Keeps the providers unresolved, so creating the factory never builds any dependency.
    */
   public PondEditBasicPresenter_Factory(Provider<EmptyContract.Model> modelProvider, Provider<EmptyContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.model = modelProvider;
      this.rootView = rootViewProvider;
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static PondEditBasicPresenter_Factory create(Provider<EmptyContract.Model> modelProvider, Provider<EmptyContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new PondEditBasicPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Only the constructor runs here. The four framework fields stay unset unless the caller
    * injects them afterwards, for instance via
    * PondEditBasicPresenter_MembersInjector.injectMembers.
    */
   public static PondEditBasicPresenter newInstance(EmptyContract.Model model, EmptyContract.View2 rootView) {
      return new PondEditBasicPresenter(model, rootView);
   }

   public static PondEditBasicPresenter provideInstance(Provider<EmptyContract.Model> modelProvider, Provider<EmptyContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      // Construction precedes the field writes, so the constructor sees those fields before
      // injection. If any provider below throws, the exception leaves this method and the partly
      // set presenter is dropped.
      PondEditBasicPresenter presenter = new PondEditBasicPresenter(modelProvider.get(), rootViewProvider.get());
      PondEditBasicPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
      PondEditBasicPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
      PondEditBasicPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
      PondEditBasicPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
      return presenter;
   }

   @Override
   public PondEditBasicPresenter get() {
      // No caching takes place, so repeated get calls produce different presenters.
      return provideInstance(this.model, this.rootView, this.errorHandler, this.application, this.imageLoader, this.appManager);
   }
}
