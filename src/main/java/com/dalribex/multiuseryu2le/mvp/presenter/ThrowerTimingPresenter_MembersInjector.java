/*
 * Assigns the error handler, Application, image loader and app manager of a ThrowerTimingPresenter
 * that already exists. The static setters do each plain field write and are shared with
 * ThrowerTimingPresenterFactory. The instance method injectMembers fetches the values from its
 * four stored providers and passes them on in a fixed order.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class ThrowerTimingPresenter_MembersInjector implements MembersInjector<ThrowerTimingPresenter> {
    /**
     * No value is taken from this provider until injectMembers runs.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ThrowerTimingPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(ThrowerTimingPresenter instance) {
        // One get per provider per call. Repeated injection overwrites all four fields with fresh
        // provider results.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Same as the constructor, with the providers in the same order.
     */
    public static MembersInjector<ThrowerTimingPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ThrowerTimingPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    /**
     * Direct assignment with no null check, so a null handler is stored as is.
     */
    public static void injectErrorHandler(ThrowerTimingPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ThrowerTimingPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ThrowerTimingPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ThrowerTimingPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
