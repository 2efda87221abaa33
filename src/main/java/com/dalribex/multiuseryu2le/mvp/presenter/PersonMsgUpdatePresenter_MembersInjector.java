/*
 * Sets four service fields on a PersonMsgUpdatePresenter once the presenter exists. Dagger
 * providers for each service are stored by the constructor. injectMembers fetches a current value
 * from each and applies it through the static inject methods, which other code may also call to
 * set one field at a time.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class PersonMsgUpdatePresenter_MembersInjector implements MembersInjector<PersonMsgUpdatePresenter> {
    /**
     * Each provider is held without copying or checking, and its value is resolved lazily at
     * injection time.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PersonMsgUpdatePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(PersonMsgUpdatePresenter instance) {
        // Fields are filled in the order error handler, application, image loader, app manager.
        // Injecting the same presenter twice replaces all four with whatever the providers return
        // the second time.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Static entry point that simply constructs the injector.
     */
    public static MembersInjector<PersonMsgUpdatePresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new PersonMsgUpdatePresenter_MembersInjector(
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Only assigns the field. Nothing stops a null handler from being stored.
     */
    public static void injectErrorHandler(PersonMsgUpdatePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(PersonMsgUpdatePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(PersonMsgUpdatePresenter instance, ImageLoader imageLoader) {
        // Same pattern as the other setters: the field must be reachable from this package for the
        // assignment to work.
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(PersonMsgUpdatePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
