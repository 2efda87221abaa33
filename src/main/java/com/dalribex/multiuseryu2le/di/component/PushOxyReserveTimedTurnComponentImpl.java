/*
 * Builds by hand the graph that injects a TimedTurnPresenter into PushOxyReserveTimedTurnFragment.
 * It follows the same shape as PollutionTimedTurnComponentImpl, but TimedTurnAltModule takes the
 * place of TimedTurnModule2. The Builder takes an AppComponent through initialize and the module,
 * and build rejects either being unset. The constructor chains lazy providers: AppComponent
 * services build the concrete model, the module adapts it to UploadContract.Model and supplies the
 * view, and a memoized presenter combines them on the first inject.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.di.module.TimedTurnAltBindingFactory;
import com.dalribex.multiuseryu2le.di.module.TimedTurnAltModelFactory;
import com.dalribex.multiuseryu2le.di.module.TimedTurnAltModule;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PushOxyReserveTimedTurnFragment;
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
 * Injects PushOxyReserveTimedTurnFragment: TimedTurnAltModule gives the view and binds UploadContract.Model
 * to TimedTurnModel; the shared services come from the AppComponent.
 */
public final class PushOxyReserveTimedTurnComponentImpl {
    /**
     * This is the NullPointerException message for an AppComponent method that returns null. Such
     * a failure surfaces during inject, when services are first requested.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<TimedTurnPresenter> presenterProvider;

    private PushOxyReserveTimedTurnComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The lambdas re-query the AppComponent on every get(); caching happens only through
        // DoubleCheck.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Here TimedTurnModelFactory is the imported mvp.model class, which builds the concrete
        // model from the repository manager, Gson and Application. TimedTurnAltModelFactory passes
        // that model with the module to give the contract model. Both steps are memoized.
        Provider<UploadContract.Model> model = DoubleCheck.provider(TimedTurnAltModelFactory.create(builder.module,
                DoubleCheck.provider(TimedTurnModelFactory.create(repositoryManager, gson, application))));
        // The module supplies the view on the first get(), and the result is cached for later
        // calls.
        Provider<UploadContract.View2> view = DoubleCheck.provider(TimedTurnAltBindingFactory.create(builder.module));
        // The presenter is memoized, so one component gives the same presenter to every fragment
        // it injects.
        this.presenterProvider = DoubleCheck.provider(TimedTurnPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call triggers building the model, view and presenter, and then sets the presenter
     * on the fragment.
     */
    public void inject(PushOxyReserveTimedTurnFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private TimedTurnAltModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null module fails immediately with a NullPointerException; calling this again replaces
         * the stored module.
         */
        public Builder timedTurnAltModule(TimedTurnAltModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * AppComponent is checked before the module, so builder().timedTurnAltModule(m).build()
         * throws an IllegalStateException naming AppComponent.
         */
        public PushOxyReserveTimedTurnComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(TimedTurnAltModule.class.getCanonicalName() + " must be set");
            }
            return new PushOxyReserveTimedTurnComponentImpl(this);
        }
    }
}
