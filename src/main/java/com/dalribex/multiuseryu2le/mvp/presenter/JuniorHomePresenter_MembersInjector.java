package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.d_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r2.g_2;

/**
 * Sets the four field dependencies on a JuniorHomePresenter that already exists. Construction
 * happens elsewhere.
 */
public final class JuniorHomePresenter_MembersInjector implements g_2<JuniorHomePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<d_2> appManagerProvider;

    /**
     * Only keeps the providers. Resolution waits for injectMembers.
     */
    public JuniorHomePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<d_2> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call fetches all four values again and assigns them in this order. A provider that
     * throws leaves the earlier fields already set.
     */
    @Override
    public void injectMembers(JuniorHomePresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    public static g_2<JuniorHomePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<d_2> appManagerProvider) {
        return new JuniorHomePresenter_MembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Writes straight into the field, which therefore cannot be private. A null argument is stored
     * without any check.
     */
    public static void injectErrorHandler(JuniorHomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(JuniorHomePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(JuniorHomePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(JuniorHomePresenter instance, d_2 appManager) {
        instance.appManager = appManager;
    }
}
