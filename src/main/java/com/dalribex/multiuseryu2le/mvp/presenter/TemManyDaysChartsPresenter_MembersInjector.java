/*
 * Completes a TemManyDaysChartsPresenter by assigning its error handler, Application, image loader
 * and app manager fields. The injector stores four Dagger providers. injectMembers asks each for a
 * value during the call and forwards it to the matching static setter, so the static setters alone
 * decide which presenter field receives each service.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class TemManyDaysChartsPresenter_MembersInjector implements MembersInjector<TemManyDaysChartsPresenter> {
    /**
     * Not dereferenced until injectMembers runs, so a null provider passes construction unnoticed.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public TemManyDaysChartsPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(TemManyDaysChartsPresenter instance) {
        // Each get happens here, once per provider and in this order. An exception from one
        // provider leaves the later fields unset.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Equivalent to new with the same four arguments.
     */
    public static MembersInjector<TemManyDaysChartsPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new TemManyDaysChartsPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    /**
     * Stores the handler directly in the errorHandler field, overwriting any previous value.
     */
    public static void injectErrorHandler(TemManyDaysChartsPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(TemManyDaysChartsPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(TemManyDaysChartsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(TemManyDaysChartsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
