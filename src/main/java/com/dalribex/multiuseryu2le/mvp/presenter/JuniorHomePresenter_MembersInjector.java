/*
 * Injects the four framework services into a JuniorHomePresenter that already exists. Unlike most
 * presenters here, the targets are the m-prefixed fields mErrorHandler, mApplication, mImageLoader
 * and mAppManager. injectMembers pulls a value from each stored provider per call and hands it to
 * the static setters, which do the actual assignment.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class JuniorHomePresenter_MembersInjector implements MembersInjector<JuniorHomePresenter> {
    /**
     * Providers are kept unchanged for the injector's lifetime and are read only inside
     * injectMembers.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public JuniorHomePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(JuniorHomePresenter instance) {
        // One get per provider per call, always in this order. A provider failure stops the
        // remaining assignments.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Wraps the constructor so callers can obtain the injector through a static method.
     */
    public static MembersInjector<JuniorHomePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new JuniorHomePresenter_MembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Writes mErrorHandler rather than a field named errorHandler, so renaming that presenter
     * field means changing this line as well.
     */
    public static void injectErrorHandler(JuniorHomePresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(JuniorHomePresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(JuniorHomePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(JuniorHomePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
