/*
 * Wires the presenter for LogFragment. The Builder's initialize and logModule store the
 * AppComponent and LogModule, and build refuses to go on without either. The constructor links
 * providers lazily, and on the first inject it builds a LogModel and turns it into the contract
 * model through the module. It then takes the view from the module and creates the presenter.
 * DoubleCheck keeps one of each for the life of the component, so repeated inject calls share
 * them.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.EmptyPageContract;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.LogBindingFactory;
import com.dalribex.multiuseryu2le.di.module.LogModelFactory;
import com.dalribex.multiuseryu2le.di.module.LogModule;
import com.dalribex.multiuseryu2le.mvp.model.LogModel;
import com.dalribex.multiuseryu2le.mvp.model.LogModelMembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.LogPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.LogPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects LogFragment: LogModule gives the view and binds EmptyPageContract.Model to LogModel,
 * which is built here and given its Gson and Application fields.
 */
public final class LogComponentImpl {
    /**
     * Message of the NullPointerException raised when the AppComponent returns null for a service.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Memoized, so all fragments injected through one component get the same LogPresenter.
     */
    private final Provider<LogPresenter> presenterProvider;

    private LogComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda calls the AppComponent again on every get. Caching only happens through the
        // DoubleCheck wrappers below.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The constructor gets the repository manager, and Gson and Application are then set as
        // fields before the lambda returns. Code that gets the model therefore receives it with
        // all three in place. DoubleCheck keeps one LogModel per component.
        Provider<LogModel> logModel = DoubleCheck.provider(() -> {
            LogModel m = new LogModel(repositoryManager.get());
            LogModelMembersInjector.injectGson(m, gson.get());
            LogModelMembersInjector.injectApplication(m, application.get());
            return m;
        });
        // LogModelFactory takes builder.module and the LogModel provider and yields the contract
        // model, created once.
        Provider<EmptyPageContract.Model> model = DoubleCheck.provider(LogModelFactory.create(builder.module, logModel));
        // The view is read from builder.module once and then reused.
        Provider<EmptyPageContract.View2> view = DoubleCheck.provider(LogBindingFactory.create(builder.module));
        // Argument order is model, view, error handler, application, image loader, app manager.
        // Nothing is created until the first inject.
        this.presenterProvider = DoubleCheck.provider(LogPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogFragment fragment) {
        // Sets the fragment's mPresenter field through the base fragment's injector.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogModule module;

        private Builder() {
        }

        /**
         * The AppComponent setter is named initialize here. A null argument throws
         * NullPointerException at once.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null immediately, so the check in build only catches a call that was never made.
         */
        public Builder logModule(LogModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks AppComponent first and then LogModule. Each missing one fails with an
         * IllegalStateException that names its type.
         */
        public LogComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(LogModule.class.getCanonicalName() + " must be set");
            }
            return new LogComponentImpl(this);
        }
    }
}
