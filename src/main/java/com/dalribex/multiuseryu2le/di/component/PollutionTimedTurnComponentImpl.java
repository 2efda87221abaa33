/*
 * Builds by hand the graph that injects a TimedTurnPresenter into PollutionTimedTurnFragment. The
 * Builder needs an AppComponent through initialize and a TimedTurnModule2, and build rejects
 * either being unset. In the constructor, AppComponent services feed a concrete model, the module
 * adapts it to UploadContract.Model and supplies the view, and both go into a memoized presenter.
 * Nothing is created before the first inject call pulls the presenter.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.di.module.TimedTurnBindingFactory;
import com.dalribex.multiuseryu2le.di.module.TimedTurnModule2;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PollutionTimedTurnFragment;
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
 * Injects PollutionTimedTurnFragment: TimedTurnModule2 gives the view and binds UploadContract.Model to
 * TimedTurnModel; the shared services come from the AppComponent.
 */
public final class PollutionTimedTurnComponentImpl {
    /**
     * This is the NullPointerException message for an AppComponent method that returns null.
     * Because the checks are lazy, the failure appears during inject.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<TimedTurnPresenter> presenterProvider;

    private PollutionTimedTurnComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda asks the AppComponent anew on every get(). Only the DoubleCheck-wrapped
        // providers below keep a single instance.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Two classes named TimedTurnModelFactory take part, so both are written with their
        // packages. The mvp.model one builds the concrete model from the repository manager, Gson
        // and Application, and the di.module one hands that model with the module to yield the
        // contract model. Both results are memoized.
        Provider<UploadContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.TimedTurnModelFactory.create(builder.module,
                DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.model.TimedTurnModelFactory.create(repositoryManager, gson, application))));
        // The module supplies the view, and DoubleCheck caches it after the first get().
        Provider<UploadContract.View2> view = DoubleCheck.provider(TimedTurnBindingFactory.create(builder.module));
        // The presenter is memoized, so one component gives the same presenter to every fragment
        // it injects.
        this.presenterProvider = DoubleCheck.provider(TimedTurnPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call triggers building the model, view and presenter, and the presenter is then
     * set on the fragment.
     */
    public void inject(PollutionTimedTurnFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private TimedTurnModule2 module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null module fails here with a NullPointerException; a second call overwrites the
         * first.
         */
        public Builder timedTurnModule(TimedTurnModule2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * AppComponent is checked first, so builder().timedTurnModule(m).build() fails naming
         * AppComponent.
         */
        public PollutionTimedTurnComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(TimedTurnModule2.class.getCanonicalName() + " must be set");
            }
            return new PollutionTimedTurnComponentImpl(this);
        }
    }
}
