/*
 * Injects the error handler, Application, image loader and app manager into a
 * TemTreasureManagerPresenter that already exists. Its four static setters are also used directly
 * by TemTreasureManagerPresenterFactory.provideInstance, so this class is the single place that
 * maps each service to its presenter field. injectMembers reads the stored providers at call time
 * and passes the values to those setters.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class TemTreasureManagerPresenter_MembersInjector implements MembersInjector<TemTreasureManagerPresenter> {
    /**
     * Kept as given. It is queried anew each time injectMembers is called.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public TemTreasureManagerPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(TemTreasureManagerPresenter instance) {
        // Fixed order of reads and writes. A null instance fails with NullPointerException on the
        // first assignment.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Static wrapper around the constructor.
     */
    public static MembersInjector<TemTreasureManagerPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new TemTreasureManagerPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    public static void injectErrorHandler(TemTreasureManagerPresenter instance, RxErrorHandler errorHandler) {
        // The presenter's field is named rxErrorHandler, not errorHandler. The factory depends on
        // this setter, so a rename must be made here.
        instance.rxErrorHandler = errorHandler;
    }

    public static void injectApplication(TemTreasureManagerPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(TemTreasureManagerPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(TemTreasureManagerPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
