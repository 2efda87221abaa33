/*
 * Injects a ZXingResultActivity with its presenter through a graph of providers. Here the view and
 * the contract-level model come from a ZXingResultModule, which the caller must supply together
 * with an AppComponent. The concrete ZXingResultModel is built from the repository manager, Gson
 * and Application, then passed through the module to yield a ZXingResultContract.Model. The
 * presenter receives that contract model, the module's view, the error handler, Application, image
 * loader and app manager. The model, contract model, view and presenter providers are all
 * memoized, so each object is created at most once per component instance, on first inject.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.ZXingResultModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.ZXingResultViewProviderFactory;
import com.dalribex.multiuseryu2le.di.module.ZXingResultModule;
import com.dalribex.multiuseryu2le.mvp.model.ZXingResultModel;
import com.dalribex.multiuseryu2le.mvp.model.ZXingResultModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.ZXingResultPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ZXingResultPresenterFactory;
import com.dalribex.multiuseryu2le.videogo.activity.ZXingResultActivity;
import app.contract.ZXingResultContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZXingResultComponentImpl implements ZXingResultComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Holds the concrete model; it is consumed only by the module-backed modelProvider, never by
     * the presenter directly.
     */
    private Provider<ZXingResultModel> zXingResultModelProvider;
    /**
     * The contract-typed model the presenter actually receives, obtained from the module using the
     * concrete model.
     */
    private Provider<ZXingResultContract.Model> modelProvider;
    /**
     * Memoized, so the module is asked for the view once and the same view is reused afterwards.
     */
    private Provider<ZXingResultContract.View2> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<ZXingResultPresenter> zXingResultPresenterProvider;

    private ZXingResultComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Public entry point; the Builder's private constructor makes this the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because factories capture providers at creation: the concrete model provider
     * must exist before modelProvider, and every dependency before the presenter provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.zXingResultModelProvider = DoubleCheck.provider(ZXingResultModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // The module call runs lazily, the first time the presenter asks for its model.
        this.modelProvider = DoubleCheck.provider(ZXingResultModelProviderFactory.create(builder.module, this.zXingResultModelProvider));
        // The view here comes from the module rather than from an instance bound on the Builder,
        // so the module must be able to supply it.
        this.viewProvider = DoubleCheck.provider(ZXingResultViewProviderFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Unlike the fragment components, the presenter gets the contract model, so no raw
        // Provider cast is involved.
        this.zXingResultPresenterProvider = DoubleCheck.provider(ZXingResultPresenterFactory.create(this.modelProvider, this.viewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    /**
     * Sets the activity's mPresenter; the first get creates the presenter, contract model,
     * concrete model and view in turn.
     */
    private ZXingResultActivity injectActivity(ZXingResultActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.zXingResultPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ZXingResultActivity activity) {
        injectActivity(activity);
    }

    /**
     * Callers must set both the module and the AppComponent; each setter rejects null at once.
     */
    public static final class Builder {
        private ZXingResultModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent builder) {
            this.appComponent = Preconditions.checkNotNull(builder);
            return this;
        }

        public ZXingResultComponent build() {
            // The module is checked before the AppComponent, so with neither set the exception
            // names ZXingResultModule.
            if (this.module == null) {
                throw new IllegalStateException(ZXingResultModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ZXingResultComponentImpl(this);
        }

        /**
         * Throws NullPointerException on null, so build can only fail because this setter was
         * never called.
         */
        public Builder module(ZXingResultModule builder) {
            this.module = Preconditions.checkNotNull(builder);
            return this;
        }
    }

    /**
     * Adapter that asks the AppComponent for the repository manager on every get and does not
     * cache the result.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException with this message.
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
     * Used by both the concrete model factory and the presenter factory.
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

    /**
     * Presenter-only dependency, fetched from the AppComponent on each get.
     */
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

    /**
     * Presenter-only dependency with the same per-call lookup and null check as the other
     * adapters.
     */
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
