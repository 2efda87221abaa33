/*
 * Creates and caches the presenter for AlgaeDetectionFragment and injects it on each inject call.
 * The presenter factory receives three things: a cached model, the builder's view wrapped as a
 * constant provider, and four lambdas that read shared services from the AppComponent. The class
 * implements no component interface. builder() and inject are its entry points, and build()
 * requires both the AppComponent and the view.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;
import app.contract.FileDownloadContract;
import com.dalribex.multiuseryu2le.mvp.model.AlgaeDetectionModel;
import com.dalribex.multiuseryu2le.mvp.presenter.AlgaeDetectionPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AlgaeDetectionPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AlgaeDetectionFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects AlgaeDetectionFragment: the view given to the builder, the model bound by
 * AlgaeDetectionBindingModule, and the presenter built from them and the AppComponent.
 */
public final class DaggerAlgaeDetectionComponent {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<AlgaeDetectionPresenter> presenterProvider;

    private DaggerAlgaeDetectionComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Reads the repository manager directly inside the model lambda, with no separate
        // provider. A null result throws before the model is constructed. DoubleCheck keeps the
        // first model for later calls.
        Provider<FileDownloadContract.Model> model = DoubleCheck.provider(
                () -> new AlgaeDetectionModel(Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL)));
        // The builder's view instance, returned unchanged on every get().
        Provider<FileDownloadContract.View2> view = InstanceFactory.create(builder.view);
        this.presenterProvider = DoubleCheck.provider(AlgaeDetectionPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AlgaeDetectionFragment instance) {
        // Only the first call builds the model and presenter. Every fragment injected through this
        // component receives the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FileDownloadContract.View2 view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(FileDownloadContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Setters reject null immediately, so these checks catch only a skipped setter. The
         * AppComponent is reported before the view.
         */
        public DaggerAlgaeDetectionComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(FileDownloadContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAlgaeDetectionComponent(this);
        }
    }
}
