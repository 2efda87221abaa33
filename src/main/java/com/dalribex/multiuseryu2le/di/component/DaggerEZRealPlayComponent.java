/*
 * Produces EZRealPlayActivity's presenter by hand. The AppComponent's services are exposed as
 * providers, and a cached concrete real-play model is mapped through EZDeviceRealPlayModule to the
 * DeviceOperaLogModel. The module's view is cached as well. The presenter factory combines model,
 * view and services, and the DoubleCheck wrapper keeps a single presenter per component. inject()
 * sets it on the activity. build() refuses to run without both the AppComponent and the module.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.DeviceOperaLogContract;
import com.dalribex.multiuseryu2le.di.module.EZDeviceRealPlayModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.EZDeviceRealPlayModule;
import com.dalribex.multiuseryu2le.di.module.EZDeviceRealPlayViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.EZDeviceRealPlayModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.EZRealPlayPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.EZRealPlayPresenterFactory;
import com.dalribex.multiuseryu2le.videogo.ui.realplay.EZRealPlayActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects EZRealPlayActivity: EZDeviceRealPlayModule gives the view and binds the
 * DeviceOperaLogModel to EZDeviceRealPlayModel; the shared services come from the AppComponent.
 */
public final class DaggerEZRealPlayComponent implements EZRealPlayComponent {
    /**
     * Message for the NullPointerException thrown when an AppComponent method returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Holds the one presenter this component hands out; it is built on first use.
     */
    private final Provider<EZRealPlayPresenter> presenterProvider;

    private DaggerEZRealPlayComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda calls the AppComponent on every get() rather than once here, and rejects a
        // null result.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner provider creates the concrete model once from repository manager, gson and
        // application. The module factory then returns the contract-typed model, which the outer
        // DoubleCheck caches.
        Provider<DeviceOperaLogContract.DeviceOperaLogModel> model = DoubleCheck.provider(EZDeviceRealPlayModelProviderFactory.create(builder.module,
                DoubleCheck.provider(EZDeviceRealPlayModelFactory.create(repositoryManager, gson, application))));
        // The view is cached, so the presenter and any other consumer get one object from the
        // module.
        Provider<DeviceOperaLogContract.DeviceOperaLogView> view = DoubleCheck.provider(EZDeviceRealPlayViewFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(EZRealPlayPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(EZRealPlayActivity instance) {
        // Sets the activity's presenter. Every call on this component passes the same cached
        // instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Setters throw NullPointerException on null at once, and a repeated call overwrites the
     * earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private EZDeviceRealPlayModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(EZDeviceRealPlayModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public EZRealPlayComponent build() {
            // The order of these checks decides the message: with nothing set, AppComponent is
            // reported first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(EZDeviceRealPlayModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerEZRealPlayComponent(this);
        }
    }
}
