/*
 * Gives a TemTreaDealerFragment its TemTreaDealerPresenter. The builder needs an AppComponent and
 * a TemUserListContract.View2 before build(). The model is made by hand in a cached lambda: it is
 * constructed with the repository manager, then given Gson and the Application through
 * TemTreaDealerModelMembersInjector. The model and the presenter are each created once per
 * component and shared by all injects.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.TemUserListContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreaDealerModel;
import com.dalribex.multiuseryu2le.mvp.model.TemTreaDealerModelMembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreaDealerPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreaDealerPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreaDealerFragment;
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
 * Injects TemTreaDealerFragment: the view comes in through the builder and TemUserListContract.Model is
 * TemTreaDealerModel (TemTreaDealerModule); the shared services come from the AppComponent.
 */
public final class DaggerTemTreaDealerComponent implements TemTreaDealerComponent {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Cached by DoubleCheck. This is the sole field, and it holds the rest of the graph through
     * the presenter factory.
     */
    private final Provider<TemTreaDealerPresenter> presenterProvider;

    private DaggerTemTreaDealerComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda asks the AppComponent on every get() and throws NullPointerException with
        // NOT_NULL for a null service.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        Provider<TemUserListContract.Model> model = DoubleCheck.provider(() -> {
            // Both member injections run before the return, so the cached model is never handed
            // out without its Gson and Application.
            TemTreaDealerModel instance = new TemTreaDealerModel(repositoryManager.get());
            // If gson.get() or application.get() throws, the lambda fails and DoubleCheck stores
            // nothing, so the next get() tries again.
            TemTreaDealerModelMembersInjector.injectGson(instance, gson.get());
            TemTreaDealerModelMembersInjector.injectApplication(instance, application.get());
            return instance;
        });
        // The view is wrapped as a fixed instance that build() has already checked is non-null.
        this.presenterProvider = DoubleCheck.provider(TemTreaDealerPresenterFactory.create(
                model, InstanceFactory.create(builder.view), errorHandler, application, imageLoader, appManager));
    }

    /**
     * Returns the private Builder typed as the interface.
     */
    public static TemTreaDealerComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TemTreaDealerFragment instance) {
        // The first call creates the model and the presenter, so AppComponent failures surface
        // here.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements TemTreaDealerComponent.Builder {
        private AppComponent appComponent;
        private TemUserListContract.View2 view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null throws NullPointerException at once rather than at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(TemUserListContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public TemTreaDealerComponent build() {
            // appComponent is checked first, so when both are unset the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(TemUserListContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerTemTreaDealerComponent(this);
        }
    }
}
