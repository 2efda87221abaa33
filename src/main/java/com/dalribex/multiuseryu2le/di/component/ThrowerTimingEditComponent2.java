/*
 * Hand-built injector that gives ThrowerTimingEditFragment its presenter. newBuilder returns a
 * builder for an AppComponent and a SimpleContract.SimpleView, the constructor turns them into
 * providers that end in one scoped presenter, and inject hands it to the fragment. The model and
 * presenter are built on the first inject and reused afterwards.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.SimpleContract;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerTimingEditModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerTimingEditPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerTimingEditPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerTimingEditFragment;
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
 * Injects ThrowerTimingEditFragment: the view comes in through the builder, the model is
 * ThrowerTimingEditModel and the shared services come from the AppComponent.
 */
public final class ThrowerTimingEditComponent2 {
    /**
     * Message for the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<ThrowerTimingEditPresenter> presenterProvider;

    private ThrowerTimingEditComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas re-read the AppComponent on every get, so only DoubleCheck caches.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The module only binds the model class to its contract (@Binds), so the factory's model is used as the contract model.
        Provider<SimpleContract.SimpleModel> model = DoubleCheck.provider((Provider) ThrowerTimingEditModelFactory.create(repositoryManager, gson, application));
        // Returns the builder's view object unchanged on every get.
        Provider<SimpleContract.SimpleView> view = InstanceFactory.create(builder.view);
        // The presenter gets the cached model and view plus the error handler, Application, image
        // loader and app manager. DoubleCheck makes it one presenter per component.
        this.presenterProvider = DoubleCheck.provider(ThrowerTimingEditPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    /**
     * This is the only way to obtain a Builder, as its constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(ThrowerTimingEditFragment instance) {
        // Example: two fragments injected from one component share a presenter. A null from an
        // AppComponent accessor shows up here as a NullPointerException.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SimpleContract.SimpleView view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Null is rejected at once, and calling again replaces the view.
         */
        public Builder view(SimpleContract.SimpleView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Needs both appComponent and view, in any order. A missing one gives an
         * IllegalStateException naming its type, with AppComponent checked first.
         */
        public ThrowerTimingEditComponent2 build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(SimpleContract.SimpleView.class.getCanonicalName() + " must be set");
            }
            return new ThrowerTimingEditComponent2(this);
        }
    }
}
