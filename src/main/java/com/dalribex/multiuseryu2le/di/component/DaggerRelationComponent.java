/*
 * Gives a RelationFragment its RelationPresenter, built from a RelationModule and an AppComponent.
 * Each shared service has a small named Provider class that holds the AppComponent, asks it afresh
 * on every get(), and fails with NullPointerException if it answers null. initialize stores every
 * provider in a field. It chains the repository manager, Gson and application into the cached
 * RelationModel, feeds the module into the contract model and view, and joins all of these into
 * the cached presenter. inject then takes the presenter, created once per component, and sets it
 * on the fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.RelationBindingFactory;
import com.dalribex.multiuseryu2le.di.module.RelationModule;
import com.dalribex.multiuseryu2le.mvp.model.RelationModel;
import com.dalribex.multiuseryu2le.mvp.model.RelationModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.RelationPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationFragment;
import app.contract.TecherContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRelationComponent implements RelationComponent {
    /**
     * These are kept as fields, and initialize reads them back, so each must be assigned before
     * the factory that takes it.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Cached by DoubleCheck: one RelationModel per component, built from the three providers above
     * on first use.
     */
    private Provider<RelationModel> relationModelProvider;
    /**
     * The TecherContract.Model the presenter receives, obtained from the module together with the
     * cached RelationModel.
     */
    private Provider<TecherContract.Model> modelProvider;
    private Provider<TecherContract.View2> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<RelationPresenter> relationPresenterProvider;

    private DaggerRelationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Order matters: create captures the provider values at this moment, so the three fields
        // above must already be set or the factory would hold null.
        this.relationModelProvider = DoubleCheck.provider(RelationModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Combines the module with the cached RelationModel. The outer DoubleCheck keeps one
        // TecherContract.Model per component.
        this.modelProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.RelationPresenterFactory.create(builder.module, this.relationModelProvider));
        this.viewProvider = DoubleCheck.provider(RelationBindingFactory.create(builder.module));
        // These three are needed only by the presenter, so they are made just before it.
        // applicationProvider is reused rather than created a second time.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Every provider passed here must be set by now. The presenter is built once, on the first
        // inject, and then shared.
        this.relationPresenterProvider = DoubleCheck.provider(RelationPresenterFactory.create(this.modelProvider, this.viewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    private RelationFragment injectFragment(RelationFragment instance) {
        // The get() here starts the lazy chain, so failures from the AppComponent or the module
        // surface during injection.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.relationPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(RelationFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private RelationModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent builder) {
            this.appComponent = Preconditions.checkNotNull(builder);
            return this;
        }

        public RelationComponent build() {
            // module is checked before appComponent, so when both are unset the message names
            // RelationModule.
            if (this.module == null) {
                throw new IllegalStateException(RelationModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRelationComponent(this);
        }

        public Builder relationModule(RelationModule builder) {
            // Like appComponent, this throws NullPointerException on null, so build() sees either
            // a real module or none.
            this.module = Preconditions.checkNotNull(builder);
            return this;
        }
    }

    /**
     * One of six near-identical adapters. It holds the AppComponent passed at construction and
     * queries it on every get(), never caching the result.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            // Preconditions.checkNotNull throws NullPointerException with this message if the
            // AppComponent returns null.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the model factory and the presenter factory, so both get the Application from the
     * same adapter.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
