/*
 * Builds the ChartPresenter injected into ChartFragment, once per component. ChartModule supplies
 * the view and a contract model derived from a model made by ChartModelFactory. Six lambdas read
 * shared services from the AppComponent, and the presenter factory combines them. build() needs
 * both the AppComponent and the module, and nothing is created until the first inject.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.EmptyLogContract;
import com.dalribex.multiuseryu2le.di.module.ChartViewProviderFactory;
import com.dalribex.multiuseryu2le.di.module.ChartModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.ChartModule;
import com.dalribex.multiuseryu2le.mvp.model.ChartModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.ChartPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ChartPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartFragment;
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
 * ChartComponent2 for the chart host: the view and the model come through ChartModule, the shared services
 * from the AppComponent.
 */
public final class DaggerChartComponent2 implements ChartComponent2 {
    /**
     * Message of the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<ChartPresenter> presenterProvider;

    private DaggerChartComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Only the outer provider is cached. The inner ChartModelFactory provider makes a model
        // each time the module's provider runs, but since that result is cached it runs once per
        // component.
        Provider<EmptyLogContract.Model> model = DoubleCheck.provider(ChartModelProviderFactory.create(builder.module,
                ChartModelFactory.create(repositoryManager, gson, application)));
        // The module's view provider runs once; the cached result is what the presenter receives.
        Provider<EmptyLogContract.View2> view = DoubleCheck.provider(ChartViewProviderFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(ChartPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ChartFragment fragment) {
        // The first call creates the presenter along with its model and view. Later calls reuse
        // the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ChartModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder chartModule(ChartModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Setters reject null at once, so these checks catch only a setter never called. The
         * AppComponent is checked before the module.
         */
        public ChartComponent2 build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(ChartModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerChartComponent2(this);
        }
    }
}
