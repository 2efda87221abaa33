/*
 * Builds the presenter for AlarmConfigFragment and injects it, written by hand as a Dagger-style
 * component. The Builder takes an AppComponent and an AlarmConfigContract.View2 and refuses to
 * build without either. The constructor links lazy providers: AppComponent getters feed a cached
 * alarm-config model, the view is wrapped as a fixed instance, and the presenter factory combines
 * them with the shared services. The presenter is created on the first inject and reused after
 * that.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.AlarmConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmConfigModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmConfigPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmConfigPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AlarmConfigFragment;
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
 * Injects AlarmConfigFragment: the view comes in through the builder, the model is AlarmConfigModel and the
 * shared services come from the AppComponent.
 */
public final class AlarmConfigComponentImpl {
    /**
     * Message checkNotNull puts on the NullPointerException when an AppComponent getter returns
     * null at get time.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Kept behind DoubleCheck, so each component instance creates at most one presenter.
     */
    private final Provider<AlarmConfigPresenter> presenterProvider;

    private AlarmConfigComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda asks the AppComponent anew on every get; nothing is cached at this layer.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The module only binds the model class to its contract (@Binds), so the factory's model is used as the contract model.
        Provider<AlarmConfigContract.Model> model = DoubleCheck.provider((Provider) AlarmConfigModelFactory.create(repositoryManager, gson, application));
        // Always hands back the builder's view object, already checked non-null in build.
        Provider<AlarmConfigContract.View2> view = InstanceFactory.create(builder.view);
        // Parameters go in the factory's expected order: model, view, error handler, application,
        // image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(AlarmConfigPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs the provider chain on first use and stores the presenter in the fragment's mPresenter
     * field.
     */
    public void inject(AlarmConfigFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Setters fail fast on null through checkNotNull; a second call to the same setter replaces
     * the first value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private AlarmConfigContract.View2 view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(AlarmConfigContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Checks the AppComponent first, then the view; either missing one throws
         * IllegalStateException before any provider exists.
         */
        public AlarmConfigComponentImpl build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(AlarmConfigContract.View2.class.getCanonicalName() + " must be set");
            }
            return new AlarmConfigComponentImpl(this);
        }
    }
}
