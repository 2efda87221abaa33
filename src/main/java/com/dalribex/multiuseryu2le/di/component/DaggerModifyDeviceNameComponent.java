/*
 * Wires the presenter for ModifyDeviceNameActivity inside the constructor. The builder needs an
 * AppComponent and a ModifyDeviceNameModule, and build() refuses to go on without both. Service
 * lambdas read from the AppComponent, and the model factory is built from the repository manager,
 * Gson and Application. The module turns that model into ModifyDeviceNameContract.Model and
 * supplies the ModifyDeviceNameView. The cached presenter built from these and four services is
 * set on the activity by BaseActivity_MembersInjector.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;
import app.contract.ModifyDeviceNameContract;
import com.dalribex.multiuseryu2le.di.module.ModifyDeviceNameModule;
import com.dalribex.multiuseryu2le.di.module.ModifyDeviceNamePresenterFactory;
import com.dalribex.multiuseryu2le.di.module.ModifyDeviceNameViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.ModifyDeviceNameModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.ModifyDeviceNamePresenter;
import com.dalribex.multiuseryu2le.videogo.devicemgt.ModifyDeviceNameActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ModifyDeviceNameComponent as Dagger builds it: ModifyDeviceNameModule gives the view and the
 * model, the AppComponent the rest.
 */
public final class DaggerModifyDeviceNameComponent implements ModifyDeviceNameComponent {
    /**
     * Message for the NullPointerException that Preconditions.checkNotNull throws when an
     * AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Final and set once in the constructor; inject reads only this.
     */
    private final Provider<ModifyDeviceNamePresenter> presenterProvider;

    private DaggerModifyDeviceNameComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda calls the AppComponent again on each get(), so nothing is fetched until a
        // factory needs it.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The model factory is passed in without its own DoubleCheck; the outer DoubleCheck keeps
        // the first contract model that the module's factory returns.
        Provider<ModifyDeviceNameContract.Model> model = DoubleCheck.provider(ModifyDeviceNamePresenterFactory.create(builder.module,
                ModifyDeviceNameModelFactory.create(repositoryManager, gson, application)));
        // The view type here is ModifyDeviceNameView rather than a View2, and the module supplies
        // it once per component.
        Provider<ModifyDeviceNameContract.ModifyDeviceNameView> view = DoubleCheck.provider(ModifyDeviceNameViewFactory.create(builder.module));
        // Fully qualified because this presenter-package factory has the same simple name as the
        // imported module-package ModifyDeviceNamePresenterFactory used above.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.ModifyDeviceNamePresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ModifyDeviceNameActivity modifyDeviceNameActivity) {
        // The target is an activity, so the activity injector is used; each call sets the same
        // cached presenter.
        BaseActivity_MembersInjector.injectMPresenter(modifyDeviceNameActivity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ModifyDeviceNameModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder modifyDeviceNameModule(ModifyDeviceNameModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ModifyDeviceNameComponent build() {
            // The AppComponent is checked first, so with neither set the message names
            // AppComponent; the setters already reject null with a NullPointerException.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(ModifyDeviceNameModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerModifyDeviceNameComponent(this);
        }
    }
}
