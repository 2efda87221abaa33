/*
 * Builds and injects the presenter of a JuniorTemTreasureManagerFragment. The caller supplies an
 * AppComponent and a StationContract.View2 through the Builder. initialize turns AppComponent
 * accessors into providers, memoizes a model built from the repository manager, Gson and
 * Application, and memoizes a presenter built from that model, the view, the error handler, the
 * image loader, the app manager and the Application again. Each inject call sets the fragment's
 * mPresenter from the presenter provider, which creates the presenter and model only on the first
 * call.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.JuniorTemTreasureManagerModel;
import com.dalribex.multiuseryu2le.mvp.model.JuniorTemTreasureManagerModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorTemTreasureManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorTemTreasureManagerPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorTemTreasureManagerFragment;
import app.contract.StationContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuniorTemTreasureManagerComponentImpl implements JuniorTemTreasureManagerComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * DoubleCheck wrapper: the model is constructed at most once per component instance, lazily,
     * when the presenter first needs it.
     */
    private Provider<JuniorTemTreasureManagerModel> juniorTemTreasureManagerModelProvider;
    /**
     * Returns the same view instance passed to the Builder on every get.
     */
    private Provider<StationContract.View2> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Also memoized, so injecting two fragments with one component would give both the same
     * presenter.
     */
    private Provider<JuniorTemTreasureManagerPresenter> juniorTemTreasureManagerPresenterProvider;

    private JuniorTemTreasureManagerComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static JuniorTemTreasureManagerComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run in dependency order because each factory keeps references to the providers
     * it receives; a provider used before its assignment would be passed as null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model only sees the repository manager, Gson and Application; the remaining app-wide
        // objects go only to the presenter.
        this.juniorTemTreasureManagerModelProvider = DoubleCheck.provider(JuniorTemTreasureManagerModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // The view was null-checked in the Builder, so this provider never returns null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.juniorTemTreasureManagerPresenterProvider = DoubleCheck.provider(JuniorTemTreasureManagerPresenterFactory.create((Provider) this.juniorTemTreasureManagerModelProvider, this.viewProvider, this.errorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    /**
     * Sets only the presenter member; the first get here triggers creation of the presenter and,
     * through it, the model.
     */
    private JuniorTemTreasureManagerFragment injectFragment(JuniorTemTreasureManagerFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, this.juniorTemTreasureManagerPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(JuniorTemTreasureManagerFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Private and obtained through builder(); appComponent and view must both be set before build,
     * in any order.
     */
    private static final class Builder implements JuniorTemTreasureManagerComponent.Builder {
        private AppComponent appComponent;
        private StationContract.View2 view;

        @Override
        public JuniorTemTreasureManagerComponent build() {
            // The checks run in this order, so when both values are missing the exception mentions
            // AppComponent rather than the view.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (this.view == null) {
                throw new IllegalStateException(StationContract.View2.class.getCanonicalName() + " must be set");
            }
            return new JuniorTemTreasureManagerComponentImpl(this);
        }

        @Override
        public Builder appComponent(AppComponent builder) {
            // Null input throws a NullPointerException immediately, so build can only fail for an
            // unset value, never a null one.
            this.appComponent = Preconditions.checkNotNull(builder);
            return this;
        }

        @Override
        public Builder view(StationContract.View2 view) {
            // Same immediate null rejection as for the AppComponent.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Adapter from the AppComponent accessor to a Provider; every get asks the AppComponent again
     * instead of storing the result.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            // If the AppComponent returns null, a NullPointerException with this message is thrown
            // rather than handing null to a factory.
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
     * Shared by the model and presenter factories through the single applicationProvider field.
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
     * Presenter-only dependency, looked up from the AppComponent on each get.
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
     * Presenter-only dependency, looked up from the AppComponent on each get, with the same null
     * check as the other adapters.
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
