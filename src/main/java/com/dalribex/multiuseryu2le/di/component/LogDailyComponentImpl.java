/*
 * Wires the presenter for LogDailyFragment. The Builder's initialize and logDailyModule store the
 * AppComponent and LogDailyModule, and build rejects a missing one. The constructor links
 * providers but defers all work to the first inject. That call builds a LogDailyModel, passes it
 * through the module to get the contract model, takes the view from the module and creates the
 * presenter. Each object is held once per component by DoubleCheck, so repeated inject calls share
 * them.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.LogDailyApi;
import com.dalribex.multiuseryu2le.di.module.LogDailyModule;
import com.dalribex.multiuseryu2le.di.module.LogDailyViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.LogDailyModel;
import com.dalribex.multiuseryu2le.mvp.model.LogDailyModelMembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.LogDailyPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogDailyFragment;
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
 * Injects LogDailyFragment: LogDailyModule gives the view and binds the daily-log model to LogDailyModel,
 * which is built here and given its Gson and Application fields.
 */
public final class LogDailyComponentImpl {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Cached after the first get, so every fragment injected through one component receives the
     * same LogDailyPresenter.
     */
    private final Provider<LogDailyPresenter> presenterProvider;

    private LogDailyComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The lambdas query the AppComponent anew on each get and fail fast with NOT_NULL rather
        // than passing null on.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The outer DoubleCheck keeps the one contract model that the module-side factory derives
        // from builder.module and the inner LogDailyModel provider.
        Provider<LogDailyApi.LogDailyContractModel> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.LogDailyPresenterFactory.create(builder.module,
                DoubleCheck.provider(() -> {
                    // Built by its constructor with the repository manager, then given Gson and
                    // Application as fields before it is returned. The inner DoubleCheck keeps
                    // this one instance.
                    LogDailyModel m = new LogDailyModel(repositoryManager.get());
                    LogDailyModelMembersInjector.injectGson(m, gson.get());
                    LogDailyModelMembersInjector.injectApplication(m, application.get());
                    return m;
                })));
        // The view comes from builder.module on first use and is then reused.
        Provider<LogDailyApi.LogDailyView> view = DoubleCheck.provider(LogDailyViewFactory.create(builder.module));
        // The presenter receives model, view, error handler, application, image loader and app
        // manager in that order.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.LogDailyPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogDailyFragment instance) {
        // Sets the fragment's mPresenter field, so two fragments injected here share one
        // presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogDailyModule module;

        private Builder() {
        }

        /**
         * The AppComponent setter is named initialize. A null argument throws NullPointerException
         * straight away.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Null is rejected at once, so build only has to detect a setter that was never called.
         */
        public Builder logDailyModule(LogDailyModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * AppComponent is checked before LogDailyModule. Either one missing fails with an
         * IllegalStateException naming its type.
         */
        public LogDailyComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(LogDailyModule.class.getCanonicalName() + " must be set");
            }
            return new LogDailyComponentImpl(this);
        }
    }
}
