package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Sets the four field dependencies on a TemTreasureManagerPresenter after it exists.
 * TemTreasureManagerPresenterFactory calls these static setters directly.
 */
public final class TemTreasureManagerPresenter_MembersInjector implements g_2<TemTreasureManagerPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<d_2> appManagerProvider;

    /**
     * Only holds the providers until injectMembers runs.
     */
    public TemTreasureManagerPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<d_2> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Resolves every provider again on each call and assigns the values in this order. A provider
     * that throws leaves the preceding fields populated.
     */
    @Override
    public void injectMembers(TemTreasureManagerPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    public static g_2<TemTreasureManagerPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<d_2> appManagerProvider) {
        return new TemTreasureManagerPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    /**
     * Assigns the field directly, so the field must remain non-private. Null passes through
     * unchecked.
     */
    public static void injectErrorHandler(TemTreasureManagerPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(TemTreasureManagerPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(TemTreasureManagerPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(TemTreasureManagerPresenter instance, d_2 appManager) {
        instance.appManager = appManager;
    }
}
