/*
 * Implements PondManagerComponent by hand for the pond manager fragment. The Builder takes an
 * AppComponent through initialize and a PondManagerModule, and build checks both before creating
 * the component. The constructor builds a chain of providers: the repository manager feeds a
 * PondManagerModel, the module exposes it as the contract model and supplies the view, and the
 * presenter combines these with AppComponent services. Because each step is lazy and memoized, the
 * graph is built once, on the first inject.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PondManagerContract;
import com.dalribex.multiuseryu2le.di.module.PondManagerModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.PondManagerModule;
import com.dalribex.multiuseryu2le.di.module.PondManagerViewProviderFactory;
import com.dalribex.multiuseryu2le.mvp.model.PondManagerModel;
import com.dalribex.multiuseryu2le.mvp.presenter.PondManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.PondManagerPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondManagerFragment;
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
 * PondManagerComponent by hand: PondManagerModule gives the view and binds PondManagerContract.Model to
 * PondManagerModel; the shared services come from the AppComponent.
 */
public final class PondManagerComponent2 implements PondManagerComponent {
    /**
     * This is the NullPointerException message used when the AppComponent returns null for a
     * service. It is raised when that service is first requested.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<PondManagerPresenter> presenterProvider;

    private PondManagerComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The lambdas call the AppComponent on each get(), so only DoubleCheck wrappers below
        // cache anything.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner provider calls the PondManagerModel constructor directly with only the
        // repository manager. DoubleCheck keeps that single instance, and the module's provider
        // method exposes it as PondManagerContract.Model, memoized again.
        Provider<PondManagerContract.Model> model = DoubleCheck.provider(PondManagerModelProviderFactory.create(builder.module,
                DoubleCheck.provider(() -> new PondManagerModel(repositoryManager.get()))));
        // The module is asked for the view on the first get(), and the result is cached.
        Provider<PondManagerContract.PondManagerContractView> view = DoubleCheck.provider(PondManagerViewProviderFactory.create(builder.module));
        // The presenter is built at most once per component from the memoized model and view and
        // the uncached service lambdas.
        this.presenterProvider = DoubleCheck.provider(PondManagerPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Satisfies the PondManagerComponent interface. The first call builds the presenter, which
     * BaseFragment_MembersInjector sets on the fragment.
     */
    @Override
    public void inject(PondManagerFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PondManagerModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // A null AppComponent fails immediately with a NullPointerException, not later in
            // build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder pondManagerModule(PondManagerModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Returns the interface type, so callers depend only on PondManagerComponent. AppComponent
         * is checked before the module, so with both missing the error names AppComponent.
         */
        public PondManagerComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(PondManagerModule.class.getCanonicalName() + " must be set");
            }
            return new PondManagerComponent2(this);
        }
    }
}
