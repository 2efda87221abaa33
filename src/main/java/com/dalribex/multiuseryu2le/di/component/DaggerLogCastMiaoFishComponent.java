/*
 * Wires the presenter for LogCastMiaoFishFragment entirely inside the constructor, with no
 * separate initialize step. The builder needs an AppComponent and a LogCastMiaoFishModule. Service
 * lambdas pull from the AppComponent, and a LogCastMiaoFishModel is built from the repository
 * manager alone. The module supplies both the contract model, made from that model, and the View2,
 * and these go with four services to the presenter factory. inject then passes the one cached
 * presenter to BaseFragment_MembersInjector.injectMPresenter for the fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.CastMiaoFishContract;
import com.dalribex.multiuseryu2le.di.module.LogCastMiaoFishModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.LogCastMiaoFishModule;
import com.dalribex.multiuseryu2le.di.module.LogCastMiaoFishViewProviderFactory;
import com.dalribex.multiuseryu2le.mvp.model.LogCastMiaoFishModel;
import com.dalribex.multiuseryu2le.mvp.presenter.LogCastMiaoFishPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.LogCastMiaoFishPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogCastMiaoFishFragment;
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
 * LogCastMiaoFishComponent by hand: LogCastMiaoFishModule gives the view and binds CastMiaoFishContract.Model
 * to LogCastMiaoFishModel; the shared services come from the AppComponent.
 */
public final class DaggerLogCastMiaoFishComponent implements LogCastMiaoFishComponent {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Final because the constructor assigns it directly; every inject call reads this one
     * provider.
     */
    private final Provider<LogCastMiaoFishPresenter> presenterProvider;

    private DaggerLogCastMiaoFishComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda goes back to the AppComponent on every get(), and Preconditions.checkNotNull
        // throws NullPointerException with NOT_NULL if the accessor returns null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck makes the lambda build LogCastMiaoFishModel at most once. The
        // outer one caches the module's contract binding, so the presenter and any later lookups
        // see the same model.
        Provider<CastMiaoFishContract.Model> model = DoubleCheck.provider(LogCastMiaoFishModelProviderFactory.create(builder.module,
                DoubleCheck.provider(() -> new LogCastMiaoFishModel(repositoryManager.get()))));
        // The module provides the view, cached so that the presenter always talks to a single
        // View2.
        Provider<CastMiaoFishContract.View2> view = DoubleCheck.provider(LogCastMiaoFishViewProviderFactory.create(builder.module));
        // The presenter is cached as well, so the chain of model, view and services is resolved
        // only on the first inject.
        this.presenterProvider = DoubleCheck.provider(LogCastMiaoFishPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LogCastMiaoFishFragment instance) {
        // presenterProvider.get() returns the same presenter each time, so two fragments injected
        // from one component would share it.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogCastMiaoFishModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder logCastMiaoFishModule(LogCastMiaoFishModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public LogCastMiaoFishComponent build() {
            // The AppComponent is checked first here, so with neither value set the message names
            // AppComponent; the setters already turn a null argument into a NullPointerException.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(LogCastMiaoFishModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLogCastMiaoFishComponent(this);
        }
    }
}
