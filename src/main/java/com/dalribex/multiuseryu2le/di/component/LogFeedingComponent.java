/*
 * Wires the presenter for LogFeedingFragment. The Builder's initialize and logFeedingModule take
 * the AppComponent and LogFeedingModule, and build checks both. The constructor links providers
 * without creating anything. On the first inject, LogFeedingModel is created from the repository
 * manager, Gson and Application and passed through the module to give the contract model. The view
 * is then taken from the module, and the presenter is made from these and four AppComponent
 * services, with DoubleCheck keeping one of each per component.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PondSensorContract;
import com.dalribex.multiuseryu2le.di.module.LogFeedingModule;
import com.dalribex.multiuseryu2le.di.module.LogFeedingViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.LogFeedingPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFeedingFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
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
 * Injects LogFeedingFragment: LogFeedingModule gives the view and binds PondSensorContract.Model to
 * LogFeedingModel; the shared services come from the AppComponent.
 */
public final class LogFeedingComponent {
    /**
     * Message of the NullPointerException raised when the AppComponent returns null for a service.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Memoized, so every inject on one component hands out the same LogFeedingPresenter.
     */
    private final Provider<LogFeedingPresenter> presenterProvider;

    private LogFeedingComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda calls the AppComponent on every get and does not cache. A null result fails
        // here with NOT_NULL.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck keeps one LogFeedingModel, and the outer one keeps the single
        // contract model derived from it and builder.module.
        Provider<PondSensorContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.LogFeedingPresenterFactory.create(builder.module,
                DoubleCheck.provider(LogFeedingModelFactory.create(repositoryManager, gson, application))));
        // The view is fetched from builder.module once and reused.
        Provider<PondSensorContract.View2> view = DoubleCheck.provider(LogFeedingViewFactory.create(builder.module));
        // Arguments are model, view, error handler, application, image loader and app manager, in
        // that order, and are resolved only on the first inject.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.LogFeedingPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogFeedingFragment instance) {
        // Sets the fragment's mPresenter field through the base fragment's injector.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogFeedingModule module;

        private Builder() {
        }

        /**
         * The AppComponent setter is named initialize. A null argument throws NullPointerException
         * immediately.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null at once, so the null check in build only catches a setter that was skipped.
         */
        public Builder logFeedingModule(LogFeedingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks AppComponent first, then LogFeedingModule. A missing one fails with an
         * IllegalStateException naming that type.
         */
        public LogFeedingComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(LogFeedingModule.class.getCanonicalName() + " must be set");
            }
            return new LogFeedingComponent(this);
        }
    }
}
