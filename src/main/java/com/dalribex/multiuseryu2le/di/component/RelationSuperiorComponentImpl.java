/*
 * Builds, by hand, the graph that gives RelationSuperiorFragment its presenter. The builder
 * collects an AppComponent and a RelationSuperiorModule, the constructor chains them into
 * providers that end in one scoped presenter provider, and inject hands that presenter to the
 * fragment. Nothing is created until the first inject call pulls the model, the view and the
 * shared services through the chain.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.RelationSuperiorContract;
import com.dalribex.multiuseryu2le.di.module.RelationSuperiorBindingFactory;
import com.dalribex.multiuseryu2le.di.module.RelationSuperiorModelFactory;
import com.dalribex.multiuseryu2le.di.module.RelationSuperiorModule;
import com.dalribex.multiuseryu2le.mvp.model.RelationSuperiorModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationSuperiorPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationSuperiorPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationSuperiorFragment;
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
 * Injects RelationSuperiorFragment: RelationSuperiorModule gives the view and binds the contract model to
 * RelationSuperiorModel; the shared services come from the AppComponent.
 */
public final class RelationSuperiorComponentImpl {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Scoped: the first get creates the presenter, and every later get on this component returns
     * that same object.
     */
    private final Provider<RelationSuperiorPresenter> presenterProvider;

    private RelationSuperiorComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas ask the AppComponent again on every get, so only the DoubleCheck wrappers
        // below keep results.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck makes one RelationSuperiorModel from the repository manager, Gson
        // and Application. The outer one keeps the contract model that
        // RelationSuperiorModelFactory derives from the module and that provider, so the model is
        // built at most once per component.
        Provider<RelationSuperiorContract.Model> model = DoubleCheck.provider(RelationSuperiorModelFactory.create(builder.module,
                DoubleCheck.provider(RelationSuperiorModel_Factory.create(repositoryManager, gson, application))));
        Provider<RelationSuperiorContract.View2> view = DoubleCheck.provider(RelationSuperiorBindingFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(RelationSuperiorPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    /**
     * This is the only way to get a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Example: injecting two fragments with one component gives both the same presenter, while a
     * fresh component from builder() gives a new one.
     */
    public void inject(RelationSuperiorFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RelationSuperiorModule module;

        private Builder() {
        }

        /**
         * Null is rejected at once with a NullPointerException, and a second call replaces the
         * earlier value.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder relationSuperiorModule(RelationSuperiorModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both setters must have been called, in any order. A missing one throws
         * IllegalStateException naming its type before any provider is made.
         */
        public RelationSuperiorComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(RelationSuperiorModule.class.getCanonicalName() + " must be set");
            }
            return new RelationSuperiorComponentImpl(this);
        }
    }
}
