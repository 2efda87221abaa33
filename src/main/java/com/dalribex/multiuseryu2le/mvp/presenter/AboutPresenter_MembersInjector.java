/*
 * Fills the four shared service fields of an AboutPresenter that already exists, using Dagger
 * providers. The providers are kept from construction. Each injectMembers call asks every provider
 * for a value and passes it to one of the static inject methods, which assign straight into the
 * presenter's fields. The static methods can also be called on their own to set a single field
 * without building an injector.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
    /**
     * Stored as given with no null check, so a null provider only fails, with a
     * NullPointerException, once injectMembers calls get on it.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AboutPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(AboutPresenter instance) {
        // Values are fetched in this fixed order on every call, so a provider that builds new
        // objects gives a fresh one for each injection. A null instance throws
        // NullPointerException at the first field write.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Gives the same result as the constructor, taking the providers in the same order.
     */
    public static MembersInjector<AboutPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AboutPresenter_MembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Assigns the field directly, so AboutPresenter's field must be visible from this package. A
     * null value is stored as is.
     */
    public static void injectErrorHandler(AboutPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(AboutPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(AboutPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(AboutPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
