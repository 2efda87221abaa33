/*
 * Builds the presenter graph for JuniorHomeFragment by hand and gives one presenter to each
 * fragment passed to inject. The Builder collects an AppComponent and a JuniorHomeModule, and
 * build checks both before calling the private constructor. The constructor only links providers
 * and creates no objects yet. On the first inject it creates JuniorHomeModel, then the contract
 * model, the view and the presenter, and DoubleCheck holds one of each per component.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.HomeFragmentContract;
import com.dalribex.multiuseryu2le.di.module.JuniorHomeModule;
import com.dalribex.multiuseryu2le.di.module.JuniorHomeViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.JuniorHomeModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorHomePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorHomeFragment;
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
 * JuniorHomeComponent by hand: JuniorHomeModule gives the view and binds HomeFragmentContract.Model to
 * JuniorHomeModel; the shared services come from the AppComponent.
 */
public final class JuniorHomeComponent2 implements JuniorHomeComponent {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Memoized, so every inject on one component hands out the same JuniorHomePresenter, while a
     * second component built through builder() makes its own.
     */
    private final Provider<JuniorHomePresenter> presenterProvider;

    private JuniorHomeComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas ask the AppComponent again on each get and do not cache. A null result
        // fails here with NOT_NULL rather than reaching a constructor.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The inner DoubleCheck keeps a single JuniorHomeModel. The outer one keeps the single
        // contract model that the module factory derives from builder.module and that
        // JuniorHomeModel.
        Provider<HomeFragmentContract.Model> model = DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.JuniorHomePresenterFactory.create(builder.module,
                DoubleCheck.provider(JuniorHomeModel_Factory.create(repositoryManager, gson, application))));
        // The view is taken from builder.module on first use and then reused.
        Provider<HomeFragmentContract.View2> view = DoubleCheck.provider(JuniorHomeViewFactory.create(builder.module));
        // Arguments go in the order model, view, error handler, application, image loader, app
        // manager. None of them is resolved until the first inject.
        this.presenterProvider = DoubleCheck.provider(com.dalribex.multiuseryu2le.mvp.presenter.JuniorHomePresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(JuniorHomeFragment instance) {
        // Sets the fragment's mPresenter field, so injecting two fragments through one component
        // gives both the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private JuniorHomeModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once, so the checks in build only
            // catch a setter that was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(JuniorHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both setters are required. AppComponent is checked first, and a missing one fails with
         * an IllegalStateException that names the type.
         */
        public JuniorHomeComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(JuniorHomeModule.class.getCanonicalName() + " must be set");
            }
            return new JuniorHomeComponent2(this);
        }
    }
}
