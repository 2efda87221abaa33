/*
 * Wires a PondEditBreedFragment to its PondEditBreedPresenter, taking the view and the contract
 * model from a PondEditBreedModule. The whole provider graph is built in the constructor, and only
 * the presenter provider is kept. Every other provider lives on only inside it. Builder.initialize
 * takes the AppComponent and pondEditBreedModule takes the module. build() refuses to run until
 * both are set.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.NoopContract;
import com.dalribex.multiuseryu2le.di.module.PondEditBreedModule;
import com.dalribex.multiuseryu2le.di.module.PondEditBreedViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBreedModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.PondEditBreedPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondEditBreedFragment;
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
 * PondEditBreedComponent by hand: PondEditBreedModule gives the view and binds NoopContract.Model to
 * PondEditBreedModel; the shared services come from the AppComponent.
 */
public final class DaggerPondEditBreedComponent implements PondEditBreedComponent {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Wrapped by DoubleCheck, so one presenter is created on the first inject and shared by all
     * later injects on this component.
     */
    private final Provider<PondEditBreedPresenter> presenterProvider;

    private DaggerPondEditBreedComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas query the AppComponent on each get() and throw NullPointerException with
        // NOT_NULL when it answers null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck builds the model once from the repository manager, Gson and
        // application. di.module.PondEditBreedPresenterFactory then receives the module and that
        // provider and yields the NoopContract.Model, which is also cached.
        Provider<NoopContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.PondEditBreedPresenterFactory.create(builder.module,
                DoubleCheck.provider(PondEditBreedModelFactory.create(repositoryManager, gson, application))));
        // The view also comes from the module and is cached, so it is produced at most once per
        // component.
        Provider<NoopContract.View2> view = DoubleCheck.provider(PondEditBreedViewFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.PondEditBreedPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PondEditBreedFragment instance) {
        // The first call triggers every creation above, so a null AppComponent service shows up as
        // an exception here.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PondEditBreedModule module;

        private Builder() {
        }

        /**
         * Only stores the AppComponent and rejects null with NullPointerException at once. Nothing
         * is wired until build().
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder pondEditBreedModule(PondEditBreedModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public PondEditBreedComponent build() {
            // Checked in this order, so when both are missing the message names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(PondEditBreedModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPondEditBreedComponent(this);
        }
    }
}
