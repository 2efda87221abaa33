/*
 * Builds EZVideoListPresenter objects by passing all six dependencies straight into the
 * presenter's constructor: the VideoTokenContract model and view, the error handler, the
 * application, the image loader and the app manager. get forwards the stored providers to
 * provideInstance, which resolves each one once and returns a new presenter per call. No members
 * injector is used, so every dependency is already present when the constructor body runs.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.VideoTokenContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EZVideoListPresenter_Factory implements Factory<EZVideoListPresenter> {
   private final Provider<VideoTokenContract.VideoTokenModel> model;
   private final Provider<VideoTokenContract.VideoTokenView> rootView;
   private final Provider<RxErrorHandler> errorHandler;
   private final Provider<Application> application;
   private final Provider<ImageLoader> imageLoader;
   private final Provider<AppManager> appManager;

   /**
    * Holds the providers without calling get, so no dependency is built until a presenter is
    * requested.
    */
   public EZVideoListPresenter_Factory(Provider<VideoTokenContract.VideoTokenModel> modelProvider, Provider<VideoTokenContract.VideoTokenView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      this.model = modelProvider;
      this.rootView = rootViewProvider;
      this.errorHandler = errorHandlerProvider;
      this.application = applicationProvider;
      this.imageLoader = imageLoaderProvider;
      this.appManager = appManagerProvider;
   }

   public static EZVideoListPresenter_Factory create(Provider<VideoTokenContract.VideoTokenModel> modelProvider, Provider<VideoTokenContract.VideoTokenView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      return new EZVideoListPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Uses the same constructor as provideInstance but with values already in hand, so the result
    * needs no further injection.
    */
   public static EZVideoListPresenter newInstance(VideoTokenContract.VideoTokenModel model, VideoTokenContract.VideoTokenView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
      return new EZVideoListPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
   }

   public static EZVideoListPresenter provideInstance(Provider<VideoTokenContract.VideoTokenModel> modelProvider, Provider<VideoTokenContract.VideoTokenView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
      // Java evaluates the arguments left to right, so the providers are resolved in the order
      // listed. If one throws, the constructor is never reached.
      return new EZVideoListPresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
   }

   @Override
   public EZVideoListPresenter get() {
      return provideInstance(this.model, this.rootView, this.errorHandler, this.application, this.imageLoader, this.appManager);
   }
}
