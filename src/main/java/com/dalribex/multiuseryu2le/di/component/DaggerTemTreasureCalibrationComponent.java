/*
 * Wires a TemTreasureCalibrationFragment to its TemTreasureCalibrationPresenter. The class stands
 * alone rather than implementing a component interface. Its whole public surface is builder(),
 * build() and inject, and build() returns the concrete type. Both an AppComponent and a view must
 * be set before build() succeeds. The model and the presenter are each created once per component,
 * on the first inject.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.StatisticsContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureCalibrationModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreasureCalibrationPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreasureCalibrationPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureCalibrationFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects TemTreasureCalibrationFragment: the view comes in through the builder and
 * StatisticsContract.Model is TemTreasureCalibrationModel (TemTreasureCalibrationBindingModule);
 * the shared services come from the AppComponent.
 */
public final class DaggerTemTreasureCalibrationComponent {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Cached by DoubleCheck, so every inject on one component gets the same presenter.
     */
    private final Provider<TemTreasureCalibrationPresenter> presenterProvider;

    private DaggerTemTreasureCalibrationComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas query the AppComponent on every get() and throw NullPointerException with
        // NOT_NULL when it answers null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The raw cast retypes the cached model provider as the StatisticsContract.Model provider
        // that the presenter factory takes. The model itself is built once from the repository
        // manager, Gson and application.
        Provider<StatisticsContract.Model> model = (Provider) DoubleCheck.provider(
                TemTreasureCalibrationModel_Factory.create(repositoryManager, gson, application));
        // The view is a fixed instance, non-null because build() checked it.
        this.presenterProvider = DoubleCheck.provider(TemTreasureCalibrationPresenterFactory.create(
                model, InstanceFactory.create(builder.view), errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Public without an interface method. The first call builds the model and the presenter, so
     * AppComponent failures surface here.
     */
    public void inject(TemTreasureCalibrationFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StatisticsContract.View2 view;

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null throws NullPointerException at once.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(StatisticsContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerTemTreasureCalibrationComponent build() {
            // appComponent is checked first, so when both are unset the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(StatisticsContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerTemTreasureCalibrationComponent(this);
        }
    }
}
