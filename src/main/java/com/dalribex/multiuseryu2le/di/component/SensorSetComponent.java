/*
 * Hand-built injector that gives SensorSetFragment its presenter. The builder takes an
 * AppComponent and a SensorSetModule, the constructor links them into providers for model, view
 * and presenter, and inject supplies the presenter. Model and presenter are created on the first
 * inject and reused for the life of this component.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.AlarmAgreeContract;
import com.dalribex.multiuseryu2le.di.module.SensorSetModule;
import com.dalribex.multiuseryu2le.di.module.SensorSetViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.SensorSetModel;
import com.dalribex.multiuseryu2le.mvp.presenter.SensorSetPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorSetFragment;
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
 * Injects SensorSetFragment: SensorSetModule gives the view and binds AlarmAgreeContract.Model to
 * SensorSetModel; the shared services come from the AppComponent.
 */
public final class SensorSetComponent {
    /**
     * Preconditions throws a NullPointerException with this text when an AppComponent accessor
     * returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<SensorSetPresenter> presenterProvider;

    private SensorSetComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Unscoped lambdas: every get calls the AppComponent accessor again.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The innermost lambda builds a SensorSetModel from the repository manager alone, and its
        // DoubleCheck keeps that single instance. di.module.SensorSetPresenterFactory receives the
        // module and that provider, and the outer DoubleCheck caches the AlarmAgreeContract.Model
        // it returns.
        Provider<AlarmAgreeContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.SensorSetPresenterFactory.create(builder.module,
                DoubleCheck.provider(() -> new SensorSetModel(repositoryManager.get()))));
        // The view comes from the module held by the builder and is cached, so repeated gets
        // return one view object.
        Provider<AlarmAgreeContract.View2> view = DoubleCheck.provider(SensorSetViewFactory.create(builder.module));
        // This factory is the one in the presenter package, not the module-package class of the
        // same simple name used for the model above.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.SensorSetPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Presenter creation happens here on the first call. A null from any AppComponent accessor
     * surfaces as a NullPointerException at this point, not in build.
     */
    public void inject(SensorSetFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SensorSetModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null immediately, and calling it again replaces the module before build.
         */
        public Builder sensorSetModule(SensorSetModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails with IllegalStateException if initialize or sensorSetModule was skipped. The
         * AppComponent check runs first.
         */
        public SensorSetComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(SensorSetModule.class.getCanonicalName() + " must be set");
            }
            return new SensorSetComponent(this);
        }
    }
}
