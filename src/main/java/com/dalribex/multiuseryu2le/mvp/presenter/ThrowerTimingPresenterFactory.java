/*
 * Produces ThrowerTimingPresenter objects from a FragmentHostModel and a FragmentHostView, then
 * adds the four framework services. provideInstance constructs the presenter with the model and
 * view first. It then calls the static setters of ThrowerTimingPresenter_MembersInjector for the
 * error handler, application, image loader and app manager. get forwards the six stored providers
 * to provideInstance, giving a new presenter on each call.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.FragmentHostContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThrowerTimingPresenterFactory implements Factory<ThrowerTimingPresenter> {
    /**
     * Model source. It is read once per built presenter, first among the six providers.
     */
    private final Provider<FragmentHostContract.FragmentHostModel> modelProvider;

    private final Provider<FragmentHostContract.FragmentHostView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ThrowerTimingPresenterFactory(Provider<FragmentHostContract.FragmentHostModel> modelProvider, Provider<FragmentHostContract.FragmentHostView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }


    @Override
    public ThrowerTimingPresenter get() {
        // Builds a fresh presenter every time, with no reuse between calls.
        ThrowerTimingPresenter presenter = provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
        return presenter;
    }

    public static ThrowerTimingPresenterFactory create(Provider<FragmentHostContract.FragmentHostModel> modelProvider, Provider<FragmentHostContract.FragmentHostView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ThrowerTimingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Constructs without injecting. A presenter made this way needs its four service fields set
     * separately before it uses them.
     */
    public static ThrowerTimingPresenter newInstance(FragmentHostContract.FragmentHostModel model, FragmentHostContract.FragmentHostView view) {
        return new ThrowerTimingPresenter(model, view);
    }

    public static ThrowerTimingPresenter provideInstance(Provider<FragmentHostContract.FragmentHostModel> modelProvider, Provider<FragmentHostContract.FragmentHostView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Injection happens only after this constructor returns, so the constructor cannot rely on
        // those four fields having been set here.
        ThrowerTimingPresenter presenter = new ThrowerTimingPresenter(modelProvider.get(), viewProvider.get());
        // Providers are read in the order error handler, application, image loader, app manager.
        // If one throws, the partially filled presenter is dropped.
        ThrowerTimingPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        ThrowerTimingPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
        ThrowerTimingPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        ThrowerTimingPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

}
