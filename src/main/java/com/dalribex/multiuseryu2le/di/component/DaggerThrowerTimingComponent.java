/*
 * Supplies ThrowerTimingFragment with its presenter through its own public Builder, as the class
 * implements no component interface. Construction only links providers. The first inject builds
 * the presenter, which uses the memoized model provider, and that provider makes a
 * ThrowerTimingModel from the repository manager. The model and presenter then live as long as the
 * component, so every fragment injected by the same component shares them.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.FragmentHostContract;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerTimingModel;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerTimingPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerTimingPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerTimingFragment;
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
 * Injects ThrowerTimingFragment: the view comes in through the builder, the model is ThrowerTimingModel
 * and the shared services come from the AppComponent.
 */
public final class DaggerThrowerTimingComponent {
    /**
     * Used when an AppComponent getter returns null, raised as NullPointerException at the moment
     * a provider's get() runs.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<ThrowerTimingPresenter> presenterProvider;

    private DaggerThrowerTimingComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The repository manager is fetched once, when the first get() builds the model; later
        // gets return that same model.
        Provider<FragmentHostContract.FragmentHostModel> model = DoubleCheck.provider(() -> new ThrowerTimingModel(repositoryManager.get()));
        // Returns the builder's view on every get(); build() has already ruled out null.
        Provider<FragmentHostContract.FragmentHostView> view = InstanceFactory.create(builder.view);
        // The first get() creates the presenter and caches it, so repeated injects reuse one
        // instance.
        this.presenterProvider = DoubleCheck.provider(ThrowerTimingPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ThrowerTimingFragment instance) {
        // Assigns the fragment's presenter field, creating the presenter and its model on the
        // first call.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FragmentHostContract.IFragmentHost view;

        /**
         * Private, so builder() is the only way to get one.
         */
        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(FragmentHostContract.IFragmentHost view) {
            // Null is rejected here with NullPointerException rather than at build(); calling
            // again overwrites the stored view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerThrowerTimingComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Reached only if view() was never called, with the message
            // "app.contract.FragmentHostContract.IFragmentHost must be set".
            if (view == null) {
                throw new IllegalStateException(FragmentHostContract.IFragmentHost.class.getCanonicalName() + " must be set");
            }
            return new DaggerThrowerTimingComponent(this);
        }
    }
}
