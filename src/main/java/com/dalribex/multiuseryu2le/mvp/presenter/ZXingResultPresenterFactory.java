/*
 * Builds ZXingResultPresenter objects by passing all six dependencies (model, view, error handler,
 * Application, image loader, app manager) straight to the presenter's constructor. There is no
 * second field-injection step, unlike the other presenter factories here, so every value is
 * already in hand while the constructor runs. get hands the stored providers to provideInstance,
 * giving a new presenter on each call.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.ZXingResultContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZXingResultPresenterFactory implements Factory<ZXingResultPresenter> {
    /**
     * Read first when a presenter is built, followed by the view provider and then the four
     * services.
     */
    private final Provider<ZXingResultContract.Model> modelProvider;

    private final Provider<ZXingResultContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ZXingResultPresenterFactory(Provider<ZXingResultContract.Model> modelProvider, Provider<ZXingResultContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }


    @Override
    public ZXingResultPresenter get() {
        // No caching, so each call yields a distinct presenter.
        ZXingResultPresenter presenter = provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
        return presenter;
    }

    public static ZXingResultPresenterFactory create(Provider<ZXingResultContract.Model> modelProvider, Provider<ZXingResultContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ZXingResultPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Takes ready values rather than providers. Because everything goes through the constructor,
     * no member injector is needed afterwards.
     */
    public static ZXingResultPresenter newInstance(ZXingResultContract.Model model, ZXingResultContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        return new ZXingResultPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
    }

    public static ZXingResultPresenter provideInstance(Provider<ZXingResultContract.Model> modelProvider, Provider<ZXingResultContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // All six providers are resolved left to right before the constructor is called. An
        // exception from any of them means no presenter is created.
        ZXingResultPresenter presenter = new ZXingResultPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
        return presenter;
    }
}
