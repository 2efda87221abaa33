/*
 * Supplies a TemTreaClientFragment with its TemTreaClientPresenter. The builder needs both an
 * AppComponent and a TemUserContract.View2 before build(). The model is constructed here from the
 * repository manager alone. The model and the presenter are each created once per component, on
 * the first inject, and later injects share them.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.TemUserContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreaClientModel;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreaClientPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreaClientPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreaClientFragment;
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
 * Injects TemTreaClientFragment: the view comes in through the builder and TemUserContract.Model is
 * TemTreaClientModel (TemTreaClientModule); the shared services come from the AppComponent.
 */
public final class DaggerTemTreaClientComponent implements TemTreaClientComponent {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * The only provider kept as a field. The others live on inside it through the presenter
     * factory.
     */
    private final Provider<TemTreaClientPresenter> presenterProvider;

    private DaggerTemTreaClientComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas call the AppComponent on every get() and throw NullPointerException with
        // NOT_NULL if a service is null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // A cached lambda: the first get() calls repositoryManager.get() and builds the model.
        // Later calls return the same object, so the repository manager is fetched only once for
        // the model.
        Provider<TemUserContract.Model> model = DoubleCheck.provider(() -> new TemTreaClientModel(repositoryManager.get()));
        // The view is wrapped as a fixed instance. build() already refused null, so
        // InstanceFactory receives a view that is set.
        this.presenterProvider = DoubleCheck.provider(TemTreaClientPresenterFactory.create(
                model, InstanceFactory.create(builder.view), errorHandler, application, imageLoader, appManager));
    }

    /**
     * Returns the private Builder under the interface type, which is the only way to obtain one.
     */
    public static TemTreaClientComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TemTreaClientFragment instance) {
        // The first get() here builds the model and the presenter, so AppComponent failures
        // surface during inject.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements TemTreaClientComponent.Builder {
        private AppComponent appComponent;
        private TemUserContract.View2 view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected immediately with NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(TemUserContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public TemTreaClientComponent build() {
            // appComponent is checked before view, so if both are missing the error names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(TemUserContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerTemTreaClientComponent(this);
        }
    }
}
