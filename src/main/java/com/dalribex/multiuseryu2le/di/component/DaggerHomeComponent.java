/*
 * Wires HomeFragment's presenter from the AppComponent's services and a HomeModule. A cached
 * concrete home model passes through the module's factory to become the HomeContract.Model, and
 * the module's view is cached. The presenter factory joins these with the services, and the
 * presenter is kept for the component's life. The entry point is newBuilder(), not builder().
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.HomeContract;
import com.dalribex.multiuseryu2le.di.module.HomeModule;
import com.dalribex.multiuseryu2le.di.module.HomeViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.HomeModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.HomePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HomeFragment;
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
 * Injects HomeFragment: HomeModule gives the view and binds HomeContract.Model to HomeModel; the shared
 * services come from the AppComponent.
 */
public final class DaggerHomeComponent {
    /**
     * Message for the NullPointerException when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Created lazily and reused, so each inject on this component shares one presenter.
     */
    private final Provider<HomePresenter> presenterProvider;

    private DaggerHomeComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each get() calls the AppComponent anew and fails on null; nothing is read from app when
        // these lambdas are made.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // This HomePresenterFactory is the one in di.module, which maps the module and the cached
        // concrete model to HomeContract.Model. It is distinct from the presenter factory of the
        // same name below.
        Provider<HomeContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.HomePresenterFactory.create(builder.module,
                DoubleCheck.provider(HomeModelFactory.create(repositoryManager, gson, application))));
        // Cached, so the module's view is requested at most once per component.
        Provider<HomeContract.View2> view = DoubleCheck.provider(HomeViewFactory.create(builder.module));
        // The mvp.presenter HomePresenterFactory builds the actual presenter from the cached model
        // and view and the service lambdas.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.HomePresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(HomeFragment instance) {
        // Sets the cached presenter on the fragment, so repeated calls give it the same object.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * The setters throw NullPointerException on null right away, and a later call replaces the
     * earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private HomeModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeModule(HomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerHomeComponent build() {
            // The AppComponent is checked before HomeModule, so that is the error reported when
            // neither is set.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }
    }
}
