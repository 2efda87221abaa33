/*
 * Supplies a LogDailyPresenter with its error handler, Application, image loader and app manager
 * after construction. The four Dagger providers are captured once. injectMembers reads each
 * provider at call time and delegates to the static setters, each of which is a single field
 * assignment with no validation.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class LogDailyPresenter_MembersInjector implements MembersInjector<LogDailyPresenter> {
    /**
     * Holds the error handler source. No value is read until injectMembers runs.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public LogDailyPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(LogDailyPresenter instance) {
        // Assignment follows this exact sequence. Passing null as instance throws
        // NullPointerException here, before any other provider is queried.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Same as calling the constructor with these four providers in the same order.
     */
    public static MembersInjector<LogDailyPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new LogDailyPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    /**
     * Direct write, so LogDailyPresenter.errorHandler must not be private. Null is accepted and
     * stored.
     */
    public static void injectErrorHandler(LogDailyPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(LogDailyPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(LogDailyPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(LogDailyPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
