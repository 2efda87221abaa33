/*
 * Wires a RelationJuniorFragment to its RelationJuniorPresenter, taking the view and the contract
 * model from a RelationJuniorModule. All providers are built once in the constructor, and only the
 * cached presenter provider is kept as a field. The builder must be given both an AppComponent and
 * the module before build(). Each inject call then sets the same per-component presenter on the
 * fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.JuniorTokenContract;
import com.dalribex.multiuseryu2le.di.module.RelationJuniorModule;
import com.dalribex.multiuseryu2le.di.module.RelationJuniorViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.RelationJuniorModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationJuniorPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationJuniorFragment;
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
 * Injects RelationJuniorFragment: RelationJuniorModule gives the view and binds JuniorTokenContract.Model
 * to RelationJuniorModel; the shared services come from the AppComponent.
 */
public final class DaggerRelationJuniorComponent implements RelationJuniorComponent {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Cached by DoubleCheck: the first inject creates the presenter and later injects reuse it.
     */
    private final Provider<RelationJuniorPresenter> presenterProvider;

    private DaggerRelationJuniorComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda queries the AppComponent on every get(). A null answer throws
        // NullPointerException carrying NOT_NULL.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner provider builds the model once from the repository manager, Gson and
        // application. di.module.RelationJuniorPresenterFactory combines it with the module into
        // the JuniorTokenContract.Model, which is itself cached.
        Provider<JuniorTokenContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.RelationJuniorPresenterFactory.create(builder.module,
                DoubleCheck.provider(RelationJuniorModelFactory.create(repositoryManager, gson, application))));
        // Produced from the module at most once per component.
        Provider<JuniorTokenContract.View2> view = DoubleCheck.provider(RelationJuniorViewFactory.create(builder.module));
        // The presenter factory takes the model, the view and the four shared services in this
        // positional order. Nothing is built until get() is called.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.RelationJuniorPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RelationJuniorFragment instance) {
        // The first call triggers all creation, so a null service from the AppComponent surfaces
        // here.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RelationJuniorModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder relationJuniorModule(RelationJuniorModule module) {
            // Throws NullPointerException on null at once.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RelationJuniorComponent build() {
            // appComponent is checked first, so when both are unset the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(RelationJuniorModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerRelationJuniorComponent(this);
        }
    }
}
