/*
 * Wires the presenter for LogWaterFragment. The Builder's initialize and logWaterModule collect
 * the AppComponent and LogWaterModule, and build requires both. The constructor links providers
 * lazily. The first inject builds LogWaterModel from the repository manager, Gson and Application,
 * derives the contract model through the module and takes the view from the module. It then
 * creates the presenter with four AppComponent services. DoubleCheck holds one of each per
 * component, so later inject calls reuse them.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.WaterLogContract;
import com.dalribex.multiuseryu2le.di.module.LogWaterModule;
import com.dalribex.multiuseryu2le.di.module.LogWaterViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.LogWaterModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.LogWaterPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogWaterFragment;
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
 * Injects LogWaterFragment: LogWaterModule gives the view and binds WaterLogContract.Model to LogWaterModel;
 * the shared services come from the AppComponent.
 */
public final class LogWaterFragmentComponent {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Cached after the first get, so all fragments injected through one component share a single
     * LogWaterPresenter.
     */
    private final Provider<LogWaterPresenter> presenterProvider;

    private LogWaterFragmentComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas ask the AppComponent again on every get and stop a null result with
        // NOT_NULL.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck holds one LogWaterModel, and the outer one holds the single
        // contract model that the module factory derives from it and builder.module.
        Provider<WaterLogContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.LogWaterPresenterFactory.create(builder.module,
                DoubleCheck.provider(LogWaterModel_Factory.create(repositoryManager, gson, application))));
        // The view is obtained from builder.module on first use and then reused.
        Provider<WaterLogContract.View2> view = DoubleCheck.provider(LogWaterViewFactory.create(builder.module));
        // The presenter takes model, view, error handler, application, image loader and app
        // manager in that order. It is built lazily on the first inject.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.LogWaterPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogWaterFragment instance) {
        // Sets the fragment's mPresenter field, so injecting twice through one component yields
        // the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogWaterModule module;

        private Builder() {
        }

        /**
         * The AppComponent setter is named initialize. A null argument throws NullPointerException
         * at once.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Null is rejected immediately, so the check in build only sees a setter that was never
         * called.
         */
        public Builder logWaterModule(LogWaterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * AppComponent is checked before LogWaterModule. A missing one fails with an
         * IllegalStateException that names its type.
         */
        public LogWaterFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(LogWaterModule.class.getCanonicalName() + " must be set");
            }
            return new LogWaterFragmentComponent(this);
        }
    }
}
