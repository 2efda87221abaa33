/*
 * Supplies DeviceFragment with its presenter, with a DeviceModule providing the view and taking
 * part in supplying the model. DeviceModelFactory builds the concrete model from the repository
 * manager, Gson and Application. The module-package DevicePresenterFactory turns that memoized
 * provider into the SplashContract model provider. The presenter-package factory of the same
 * simple name then builds the presenter once, on the first inject, and keeps it for the
 * component's lifetime.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.SplashContract;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.DeviceModule;
import com.dalribex.multiuseryu2le.di.module.DevicePresenterFactory;
import com.dalribex.multiuseryu2le.di.module.DeviceViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.DeviceModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.DevicePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects DeviceFragment: DeviceModule gives the view and binds SplashContract.Model to
 * DeviceModel; the shared services come from the AppComponent.
 */
public final class DeviceFragmentComponent {
    /**
     * Message for the NullPointerException thrown when an AppComponent getter returns null inside
     * a get().
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<DevicePresenter> presenterProvider;

    private DeviceFragmentComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each call to get() reaches the AppComponent again.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Here DevicePresenterFactory is the imported module-package class; the outer DoubleCheck
        // keeps its first result and the inner one keeps the single concrete model.
        Provider<SplashContract.Model> model = DoubleCheck.provider(DevicePresenterFactory.create(builder.module,
                DoubleCheck.provider(DeviceModelFactory.create(repositoryManager, gson, application))));
        // Memoized, so the module is asked for the view only once.
        Provider<SplashContract.View2> view = DoubleCheck.provider(DeviceViewFactory.create(builder.module));
        // Fully qualified to reach the presenter package's factory, since the imported simple name
        // refers to the module's.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.DevicePresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(DeviceFragment fragment) {
        // Creates the presenter on the first call; every later fragment injected here gets that
        // same one.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DeviceModule module;

        private Builder() {
        }

        /**
         * Only stores the AppComponent, rejecting null with NullPointerException; nothing else is
         * set up here.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder deviceModule(DeviceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DeviceFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // A missing module gives IllegalStateException
            // "com.dalribex.multiuseryu2le.di.module.DeviceModule must be set".
            if (module == null) {
                throw new IllegalStateException(DeviceModule.class.getCanonicalName() + " must be set");
            }
            return new DeviceFragmentComponent(this);
        }
    }
}
