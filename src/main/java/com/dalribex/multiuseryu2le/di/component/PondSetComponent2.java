/*
 * Implements PondSetComponent by hand for the pond set fragment. The Builder takes an AppComponent
 * through initialize and a PondSetModule, and build rejects either one missing. The constructor
 * chains providers: a PondSetModel is constructed with the repository manager and then has Gson
 * and Application injected, the module exposes it as PermissionContract.Model and supplies the
 * view, and the presenter combines these with AppComponent services. Every link is lazy, so the
 * graph comes into being on the first inject.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PermissionContract;
import com.dalribex.multiuseryu2le.di.module.PondSetModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.PondSetModule;
import com.dalribex.multiuseryu2le.di.module.PondSetViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.PondSetModel;
import com.dalribex.multiuseryu2le.mvp.model.PondSetModelMembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.PondSetPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.PondSetPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondSetFragment;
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
 * PondSetComponent by hand: PondSetModule gives the view and binds PermissionContract.Model to PondSetModel,
 * which is built here and given its Gson and Application fields.
 */
public final class PondSetComponent2 implements PondSetComponent {
    /**
     * This is the NullPointerException message for an AppComponent service that comes back null.
     * It is checked when requested, so the failure appears during inject.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<PondSetPresenter> presenterProvider;

    private PondSetComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas re-query the AppComponent on each get(); caching comes only from the
        // DoubleCheck wrappers below.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The module's provider method receives the finished PondSetModel and returns it as the
        // contract model. The outer DoubleCheck keeps that result.
        Provider<PermissionContract.Model> model = DoubleCheck.provider(PondSetModelProviderFactory.create(builder.module,
                DoubleCheck.provider(() -> {
                    // The constructor takes only the repository manager. Gson and Application are
                    // set as fields afterwards, before the model is returned, so the module never
                    // sees a half-filled model.
                    PondSetModel m = new PondSetModel(repositoryManager.get());
                    PondSetModelMembersInjector.injectGson(m, gson.get());
                    PondSetModelMembersInjector.injectApplication(m, application.get());
                    return m;
                })));
        // The module supplies the view once, and it is then cached.
        Provider<PermissionContract.View2> view = DoubleCheck.provider(PondSetViewFactory.create(builder.module));
        // The presenter is memoized, so it is built once per component and shared by all inject
        // calls.
        this.presenterProvider = DoubleCheck.provider(PondSetPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PondSetFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PondSetModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // A null AppComponent fails at once with a NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder pondSetModule(PondSetModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * AppComponent is checked before the module, so builder().pondSetModule(m).build() throws
         * an IllegalStateException naming AppComponent. The return type is the PondSetComponent
         * interface.
         */
        public PondSetComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(PondSetModule.class.getCanonicalName() + " must be set");
            }
            return new PondSetComponent2(this);
        }
    }
}
