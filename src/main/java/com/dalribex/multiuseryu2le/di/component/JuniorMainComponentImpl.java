/*
 * Wires the presenter for JuniorMainFragment without any module object: the Builder takes the
 * AppComponent and a ready LaunchContract.View2. build checks both, and the constructor links the
 * providers without creating anything. On the first inject, JuniorMainModel is made from the
 * repository manager, Gson and Application. The presenter is then made from that model, the given
 * view and four AppComponent services, with DoubleCheck keeping one of each per component.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.LaunchContract;
import com.dalribex.multiuseryu2le.mvp.model.JuniorMainModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorMainPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorMainPresenter_Factory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorMainFragment;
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
 * Injects JuniorMainFragment: the view comes in through the builder, the model is JuniorMainModel and the
 * shared services come from the AppComponent.
 */
public final class JuniorMainComponentImpl {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Cached after the first get, so every fragment injected through one component shares a single
     * presenter.
     */
    private final Provider<JuniorMainPresenter> presenterProvider;

    private JuniorMainComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda asks the AppComponent again on every get and rejects a null result instead
        // of passing it on.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The module only binds the model class to its contract (@Binds), so the factory's model is used as the contract model.
        Provider<LaunchContract.Model> model = DoubleCheck.provider((Provider) JuniorMainModel_Factory.create(repositoryManager, gson, application));
        // The view is already one object, so it is wrapped as a constant provider and needs no
        // DoubleCheck.
        Provider<LaunchContract.View2> view = InstanceFactory.create(builder.view);
        // The presenter takes the model, view, error handler, application, image loader and app
        // manager in that order. It is built lazily on the first inject.
        this.presenterProvider = DoubleCheck.provider(JuniorMainPresenter_Factory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(JuniorMainFragment instance) {
        // Stores the presenter in the fragment's mPresenter field through the base fragment's
        // injector.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LaunchContract.View2 view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException immediately, so the null checks in build
            // catch only a setter that was skipped.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(LaunchContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Checks AppComponent first and then the view. Whichever setter was skipped, it fails with
         * an IllegalStateException naming that type.
         */
        public JuniorMainComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(LaunchContract.View2.class.getCanonicalName() + " must be set");
            }
            return new JuniorMainComponentImpl(this);
        }
    }
}
