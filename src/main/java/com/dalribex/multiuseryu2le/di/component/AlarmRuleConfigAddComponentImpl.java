/*
 * Wires an AlarmRuleConfigAddFragment to its presenter through Dagger-style providers. A caller
 * sets an AppComponent and a QueryContract.View2 on the Builder and calls build. The constructor
 * then builds a provider graph: small adapters pull app-wide objects from the AppComponent, a
 * memoized provider builds the model from three of them, and a second memoized provider builds the
 * presenter from the model, the view and the other adapters. inject hands that presenter to the
 * fragment, and nothing beyond the providers exists until the first inject call asks for it.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.AlarmRuleConfigAddModel;
import com.dalribex.multiuseryu2le.mvp.model.AlarmRuleConfigAddModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmRuleConfigAddPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmRuleConfigAddPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AlarmRuleConfigAddFragment;
import app.contract.QueryContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AlarmRuleConfigAddComponentImpl implements AlarmRuleConfigAddFragmentComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Memoized through DoubleCheck, so the model is built once, on first demand, and reused for
     * the life of this component.
     */
    private Provider<AlarmRuleConfigAddModel> alarmRuleConfigAddModelProvider;
    /**
     * Always yields the exact view object that was given to the Builder.
     */
    private Provider<QueryContract.View2> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Memoized like the model provider, so every inject call on this component receives the same
     * presenter instance.
     */
    private Provider<AlarmRuleConfigAddPresenter> alarmRuleConfigAddPresenterProvider;

    private AlarmRuleConfigAddComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static AlarmRuleConfigAddFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory captures the providers passed to it, so the adapters must
     * be assigned before the model provider, and every dependency before the presenter provider,
     * or a null provider would be captured.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.alarmRuleConfigAddModelProvider = DoubleCheck.provider(AlarmRuleConfigAddModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Wraps the view that the Builder has already checked as non-null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Only the model, view and application providers overlap with the model's inputs; the
        // error handler, image loader and app manager reach the presenter alone.
        this.alarmRuleConfigAddPresenterProvider = DoubleCheck.provider(AlarmRuleConfigAddPresenterFactory.create((Provider) this.alarmRuleConfigAddModelProvider, this.viewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    /**
     * The first call creates the presenter and, through it, the model; later calls reuse both.
     * Only the mPresenter member is set here.
     */
    private AlarmRuleConfigAddFragment injectFragment(AlarmRuleConfigAddFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, this.alarmRuleConfigAddPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AlarmRuleConfigAddFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Reachable only through builder(); both setters must be called before build.
     */
    private static final class Builder implements AlarmRuleConfigAddFragmentComponent.Builder {
        private AppComponent appComponent;
        private QueryContract.View2 view;

        @Override
        public AlarmRuleConfigAddFragmentComponent build() {
            // Fails fast with IllegalStateException naming the missing type. AppComponent is
            // checked first, so with neither value set the message names AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (this.view == null) {
                throw new IllegalStateException(QueryContract.View2.class.getCanonicalName() + " must be set");
            }
            return new AlarmRuleConfigAddComponentImpl(this);
        }

        @Override
        public Builder appComponent(AppComponent builder) {
            // Rejects null at once with a NullPointerException instead of waiting for build.
            this.appComponent = Preconditions.checkNotNull(builder);
            return this;
        }

        @Override
        public Builder view(QueryContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Turns one AppComponent accessor into a Provider; get calls the accessor on every request and
     * caches nothing itself.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            // A null result from the AppComponent surfaces here as a NullPointerException carrying
            // this message.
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
     * Used by both the model factory and the presenter factory.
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
     * Feeds only the presenter factory.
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

    /**
     * Feeds only the presenter factory, following the same per-call lookup pattern.
     */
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
