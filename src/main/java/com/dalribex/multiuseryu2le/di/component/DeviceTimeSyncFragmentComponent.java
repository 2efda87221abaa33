/*
 * Supplies DeviceTimeSyncFragment with its presenter, using a DeviceTimeSyncModule for the view
 * and for turning the concrete model into the PasswordContract2 model. The concrete
 * DeviceTimeSyncModel is created from the repository manager alone, and the module contributes the
 * view once. The presenter takes both, plus the error handler, Application, image loader and app
 * manager. Model, view and presenter are all memoized, so one component builds each at most once.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PasswordContract2;
import com.dalribex.multiuseryu2le.di.module.DeviceTimeSyncModule;
import com.dalribex.multiuseryu2le.di.module.DeviceTimeSyncViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.DeviceTimeSyncModel;
import com.dalribex.multiuseryu2le.mvp.presenter.DeviceTimeSyncPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceTimeSyncFragment;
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
 * Injects DeviceTimeSyncFragment: DeviceTimeSyncModule gives the view and binds PasswordContract2.Model to
 * DeviceTimeSyncModel; the shared services come from the AppComponent.
 */
public final class DeviceTimeSyncFragmentComponent {
    /**
     * NullPointerException message for a null AppComponent getter result, checked at get() time.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<DeviceTimeSyncPresenter> presenterProvider;

    private DeviceTimeSyncFragmentComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Deferred lookups: building the component calls no AppComponent getter.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck holds one DeviceTimeSyncModel, created with the repository manager
        // read at that time. The outer one holds the module factory's result, fully qualified
        // because the presenter package has a factory with the same simple name.
        Provider<PasswordContract2.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.DeviceTimeSyncPresenterFactory.create(builder.module,
                DoubleCheck.provider(() -> new DeviceTimeSyncModel(repositoryManager.get()))));
        // The module's view is fetched once and cached.
        Provider<PasswordContract2.View2> view = DoubleCheck.provider(DeviceTimeSyncViewFactory.create(builder.module));
        // Cached presenter: repeated injects on this component receive the same instance.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.DeviceTimeSyncPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(DeviceTimeSyncFragment instance) {
        // The first call triggers creation of the presenter and what it draws on.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DeviceTimeSyncModule module;

        /**
         * builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder deviceTimeSyncModule(DeviceTimeSyncModule module) {
            // Null fails here with NullPointerException; a second call replaces the module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DeviceTimeSyncFragmentComponent build() {
            // Both setters are required; with only the module set, build() throws
            // IllegalStateException "com.jess.arms.di.component.AppComponent must be set".
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(DeviceTimeSyncModule.class.getCanonicalName() + " must be set");
            }
            return new DeviceTimeSyncFragmentComponent(this);
        }
    }
}
