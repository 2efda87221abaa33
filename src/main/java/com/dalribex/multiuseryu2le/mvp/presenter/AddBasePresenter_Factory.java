/*
 * Builds AddBasePresenter objects in two stages: the PlainContract model and view go into the
 * constructor, then the error handler, application, image loader and app manager are written into
 * fields through the static setters of AddBasePresenter_MembersInjector. The factory keeps six
 * providers and resolves none of them until get runs. get passes them to provideInstance, which
 * returns a new presenter on every call, since nothing here is cached.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.PlainContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddBasePresenter_Factory implements Factory<AddBasePresenter> {
   private final Provider<PlainContract.Model> model;
   private final Provider<PlainContract.View2> rootView;
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   /**
    * Only stores the providers. No get is called here, so a dependency that cannot be built fails
    * later inside get, not when the factory is made.
    */
   public AddBasePresenter_Factory(Provider<PlainContract.Model> modelProvider, Provider<PlainContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.model = modelProvider;
      this.rootView = rootViewProvider;
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static AddBasePresenter_Factory create(Provider<PlainContract.Model> modelProvider, Provider<PlainContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new AddBasePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Runs the constructor alone, so the four fields that provideInstance fills stay unset unless
    * the caller injects them afterwards, for example through
    * AddBasePresenter_MembersInjector.injectMembers.
    */
   public static AddBasePresenter newInstance(PlainContract.Model model, PlainContract.View2 rootView) {
      return new AddBasePresenter(model, rootView);
   }

   public static AddBasePresenter provideInstance(Provider<PlainContract.Model> modelProvider, Provider<PlainContract.View2> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      // The constructor runs before any of the four fields below are written, so it cannot depend
      // on values injected here. If a later provider throws, the exception leaves this method and
      // the partly filled presenter is never returned.
      AddBasePresenter presenter = new AddBasePresenter(modelProvider.get(), rootViewProvider.get());
      AddBasePresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
      AddBasePresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
      AddBasePresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
      AddBasePresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
      return presenter;
   }

   @Override
   public AddBasePresenter get() {
      return provideInstance(this.model, this.rootView, this.errorHandler, this.application, this.imageLoader, this.appManager);
   }
}
