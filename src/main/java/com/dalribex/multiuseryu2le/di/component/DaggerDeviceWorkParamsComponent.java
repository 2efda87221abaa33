/*
 * Assembles and injects the presenter for DeviceWorkParamsFragment without implementing a
 * component interface. The constructor wraps the AppComponent's services as providers and builds
 * the concrete model from the repository manager alone. It passes that model through the module to
 * get the contract model, takes the view from the module, and combines both into a cached
 * presenter. inject() sets that presenter on the fragment. build() requires the AppComponent and
 * the DeviceWorkParamsModule.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.DeviceWorkContract;
import com.dalribex.multiuseryu2le.di.module.DeviceWorkParamsBindingFactory;
import com.dalribex.multiuseryu2le.di.module.DeviceWorkParamsModelFactory;
import com.dalribex.multiuseryu2le.di.module.DeviceWorkParamsModule;
import com.dalribex.multiuseryu2le.mvp.model.DeviceWorkParamsModel;
import com.dalribex.multiuseryu2le.mvp.presenter.DeviceWorkParamsPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.DeviceWorkParamsPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceWorkParamsFragment;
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
 * Injects DeviceWorkParamsFragment: DeviceWorkParamsModule gives the view and binds the work-params model
 * to DeviceWorkParamsModel; the shared services come from the AppComponent.
 */
public final class DaggerDeviceWorkParamsComponent {
    /**
     * Message for the NullPointerException raised when an AppComponent accessor yields null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Lazily created and then cached, so every inject on this component receives one shared
     * presenter.
     */
    private final Provider<DeviceWorkParamsPresenter> presenterProvider;

    private DaggerDeviceWorkParamsComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas defer each AppComponent call until get() and repeat it on every get(). A
        // null result throws NullPointerException with NOT_NULL.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck builds the concrete DeviceWorkParamsModel once, taking only the
        // repository manager and not gson or application. The outer provider caches what the
        // module's factory returns for that model.
        Provider<DeviceWorkContract.DeviceWorkModel> model = DoubleCheck.provider(DeviceWorkParamsModelFactory.create(builder.module,
                DoubleCheck.provider(() -> new DeviceWorkParamsModel(repositoryManager.get()))));
        // The view also comes from the same module instance and is cached, so the module's view
        // method runs at most once here.
        Provider<DeviceWorkContract.DeviceWorkView> view = DoubleCheck.provider(DeviceWorkParamsBindingFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(DeviceWorkParamsPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(DeviceWorkParamsFragment instance) {
        // Hands the cached presenter to the fragment through the arms base injector, so repeated
        // calls set the same object.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Setters fail at once with NullPointerException on null, and the last call to each wins.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private DeviceWorkParamsModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder deviceWorkParamsModule(DeviceWorkParamsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerDeviceWorkParamsComponent build() {
            // AppComponent is checked first, so with both inputs missing the IllegalStateException
            // names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(DeviceWorkParamsModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceWorkParamsComponent(this);
        }
    }
}
