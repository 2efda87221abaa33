package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.MainContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AdsConfigPresenter. The model and view go through the constructor, then the error
 * handler, application, image loader and app manager are injected into its fields.
 */
public final class AdsConfigPresenterFactory implements Factory<AdsConfigPresenter> {
    private final Provider<MainContract.Model> modelProvider;

    private final Provider<MainContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers. Nothing is resolved before get() is called.
     */
    public AdsConfigPresenterFactory(Provider<MainContract.Model> modelProvider, Provider<MainContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }


    /**
     * Every call returns a newly built presenter with fresh provider lookups. Nothing is cached.
     */
    @Override
    public AdsConfigPresenter get() {
        AdsConfigPresenter presenter = provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
        return presenter;
    }

    public static AdsConfigPresenterFactory create(Provider<MainContract.Model> modelProvider, Provider<MainContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AdsConfigPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Supplies only the constructor arguments. The four injected fields are left unset, so the
     * caller must fill them before the presenter uses them.
     */
    public static AdsConfigPresenter newInstance(MainContract.Model model, MainContract.View2 view) {
        return new AdsConfigPresenter(model, view);
    }

    /**
     * Fields are set only after the constructor returns, so the constructor cannot use them. A
     * provider that throws aborts the build and returns nothing.
     */
    public static AdsConfigPresenter provideInstance(Provider<MainContract.Model> modelProvider, Provider<MainContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        AdsConfigPresenter presenter = new AdsConfigPresenter(modelProvider.get(), viewProvider.get());
        AdsConfigPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AdsConfigPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
        AdsConfigPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        AdsConfigPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }
}
