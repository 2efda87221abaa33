/*
 * Builds the presenter for BaseStationFragment and injects it, written by hand as a Dagger-style
 * component. The Builder needs an AppComponent and a BaseStationContract.View2 before build
 * succeeds. The constructor links lazy providers: AppComponent getters feed a cached base-station
 * model, the view is a fixed instance, and the presenter factory takes both plus the shared
 * services. The presenter is created on the first inject and cached for later ones.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.BaseStationContract;
import com.dalribex.multiuseryu2le.mvp.model.BaseStationModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.BaseStationPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.BaseStationPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BaseStationFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.InstanceFactory;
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
 * Injects BaseStationFragment: the view comes in through the builder, the model is BaseStationModel and
 * the shared services come from the AppComponent.
 */
public final class BaseStationComponentImpl {
    /**
     * Message on the NullPointerException checkNotNull raises when an AppComponent getter returns
     * null during get.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * DoubleCheck keeps the first presenter, so every inject through this component shares it.
     */
    private final Provider<BaseStationPresenter> presenterProvider;

    private BaseStationComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Lambdas re-query the AppComponent on each get; caching exists only where DoubleCheck
        // wraps a provider.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The module only binds the model class to its contract (@Binds), so the factory's model is used as the contract model.
        Provider<BaseStationContract.Model> model = DoubleCheck.provider((Provider) BaseStationModelFactory.create(repositoryManager, gson, application));
        // Returns the builder's view object unchanged on every get; build guarantees it is
        // non-null.
        Provider<BaseStationContract.View2> view = InstanceFactory.create(builder.view);
        // The argument order matches the presenter factory's create: model, view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(BaseStationPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call creates model and presenter; the fragment's mPresenter then holds the cached
     * presenter.
     */
    public void inject(BaseStationFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Setters reject null at once; a repeated call overwrites the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private BaseStationContract.View2 view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(BaseStationContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A missing AppComponent is reported before a missing view; either one stops construction
         * with IllegalStateException.
         */
        public BaseStationComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(BaseStationContract.View2.class.getCanonicalName() + " must be set");
            }
            return new BaseStationComponentImpl(this);
        }
    }
}
