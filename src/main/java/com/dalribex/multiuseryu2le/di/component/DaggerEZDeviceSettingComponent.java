/*
 * Wires EZDeviceSettingActivity's presenter from the AppComponent's services and an
 * EZDeviceSettingModule. A cached concrete model is passed through a module factory to obtain the
 * PondModel. The module also supplies the PondView. Model and view then go, with the services, to
 * the presenter factory, and that presenter is cached. inject() hands it to the activity.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PondContract;
import com.dalribex.multiuseryu2le.di.module.EZDeviceSettingModule;
import com.dalribex.multiuseryu2le.di.module.EZDeviceSettingViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.EZDeviceSettingModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.EZDeviceSettingPresenter;
import com.dalribex.multiuseryu2le.videogo.devicemgt.EZDeviceSettingActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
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
 * Injects EZDeviceSettingActivity: EZDeviceSettingModule gives the view and binds PondContract.PondModel
 * to EZDeviceSettingModel; the shared services come from the AppComponent.
 */
public final class DaggerEZDeviceSettingComponent implements EZDeviceSettingComponent {
    /**
     * Message used when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Created on the first get() and reused, so repeated injects on this component share one
     * presenter.
     */
    private final Provider<EZDeviceSettingPresenter> presenterProvider;

    private DaggerEZDeviceSettingComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Deferred lookups: each get() calls the AppComponent again and throws
        // NullPointerException if the result is null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Two classes named EZDeviceSettingPresenterFactory exist, and both are written out in
        // full to tell them apart. The di.module one here turns the module and the cached concrete
        // model into the PondModel.
        Provider<PondContract.PondModel> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.EZDeviceSettingPresenterFactory.create(builder.module,
                DoubleCheck.provider(EZDeviceSettingModelFactory.create(repositoryManager, gson, application))));
        // Memoized, so the module's view method is asked at most once per component.
        Provider<PondContract.PondView> view = DoubleCheck.provider(EZDeviceSettingViewFactory.create(builder.module));
        // The mvp.presenter factory builds the presenter itself from the cached model and view
        // plus the service lambdas.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.EZDeviceSettingPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(EZDeviceSettingActivity instance) {
        // Uses the activity-side arms injector, which sets the cached presenter on the activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Null arguments fail at once in the setters. Setters may be called in any order, and the last
     * value wins.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private EZDeviceSettingModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(EZDeviceSettingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public EZDeviceSettingComponent build() {
            // The AppComponent is checked before the module, so that is the message seen when
            // neither is set.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(EZDeviceSettingModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerEZDeviceSettingComponent(this);
        }
    }
}
