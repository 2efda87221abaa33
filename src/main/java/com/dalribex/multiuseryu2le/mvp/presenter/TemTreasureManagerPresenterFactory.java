/*
 * Creates TemTreasureManagerPresenter objects in two steps. First, the constructor receives a
 * BaseStationModel2 and a BaseStationView from their providers. Then the four shared services are
 * written into the object through the static setters of
 * TemTreasureManagerPresenter_MembersInjector. get hands all six stored providers to
 * provideInstance, so every call produces a separate presenter and resolves every provider again.
 * newInstance performs only the first step.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.BaseStationContract2;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemTreasureManagerPresenterFactory implements Factory<TemTreasureManagerPresenter> {
    /**
     * Source of the model argument. It is read once per presenter, before the view provider.
     */
    private final Provider<BaseStationContract2.BaseStationModel2> modelProvider;

    private final Provider<BaseStationContract2.BaseStationView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public TemTreasureManagerPresenterFactory(Provider<BaseStationContract2.BaseStationModel2> modelProvider, Provider<BaseStationContract2.BaseStationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }


    @Override
    public TemTreasureManagerPresenter get() {
        // No caching: two calls return two distinct presenters, whatever the providers themselves
        // return.
        TemTreasureManagerPresenter presenter = provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

        return presenter;
    }

    public static TemTreasureManagerPresenterFactory create(Provider<BaseStationContract2.BaseStationModel2> modelProvider, Provider<BaseStationContract2.BaseStationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new TemTreasureManagerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Only runs the constructor, so the error handler, application, image loader and app manager
     * fields stay unset until something injects them.
     */
    public static TemTreasureManagerPresenter newInstance(BaseStationContract2.BaseStationModel2 model, BaseStationContract2.BaseStationView view) {
        return new TemTreasureManagerPresenter(model, view);
    }

    public static TemTreasureManagerPresenter provideInstance(Provider<BaseStationContract2.BaseStationModel2> modelProvider, Provider<BaseStationContract2.BaseStationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The constructor runs before any injection, so while it executes the four service fields
        // have not yet been set by this method.
        TemTreasureManagerPresenter presenter = new TemTreasureManagerPresenter(modelProvider.get(), viewProvider.get());
        // Goes through the injector's static setter, which stores the value in the presenter's
        // rxErrorHandler field.
        TemTreasureManagerPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        TemTreasureManagerPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
        TemTreasureManagerPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        // The app manager is set last. If any earlier provider throws, no presenter is returned.
        TemTreasureManagerPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }
}
