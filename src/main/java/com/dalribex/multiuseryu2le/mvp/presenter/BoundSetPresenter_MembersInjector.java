/*
 * Writes an error handler, the Application, an image loader and an app manager into fields of a
 * BoundSetPresenter after it has been created. The injector keeps four Dagger providers.
 * injectMembers reads one value from each and routes it through a matching static setter, so both
 * paths end in the same plain field assignment.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class BoundSetPresenter_MembersInjector implements MembersInjector<BoundSetPresenter> {
    /**
     * Each provider is queried anew on every injectMembers call, not once at construction.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BoundSetPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(BoundSetPresenter instance) {
        // Order is error handler, application, image loader, app manager. If a provider throws,
        // the fields set before it keep their new values and the later ones are left untouched.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Static alternative to the constructor, with identical argument order.
     */
    public static MembersInjector<BoundSetPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BoundSetPresenter_MembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Plain field store with no checks. Calling it again overwrites the earlier value.
     */
    public static void injectErrorHandler(BoundSetPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(BoundSetPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(BoundSetPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(BoundSetPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
