/*
 * Builds the presenter for ChartItemFragment by hand, in the shape of a Dagger component. The
 * constructor turns the AppComponent's services into providers and feeds them, with the module's
 * view, into the model and presenter factories. inject() then hands the resulting presenter to the
 * fragment. The Builder must receive both the AppComponent and the ChartItemModule before build().
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.ChartDataExportContract;
import com.dalribex.multiuseryu2le.di.module.BaseViewProviderFactory;
import com.dalribex.multiuseryu2le.di.module.ChartItemModule;
import com.dalribex.multiuseryu2le.mvp.model.ChartItemModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.ChartItemPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ChartItemPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartItemFragment;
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
 * ChartItemComponent2 for one day page: the view comes from ChartItemModule, the model is ChartItemModel and
 * the shared services come from the AppComponent.
 */
public final class DaggerChartItemComponent implements ChartItemComponent2 {
    /**
     * Message for the NullPointerException that Preconditions.checkNotNull throws when an
     * AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * DoubleCheck creates the presenter on the first get() and returns that same instance
     * afterwards, so one presenter lives as long as this component.
     */
    private final Provider<ChartItemPresenter> presenterProvider;

    private DaggerChartItemComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each service provider is a lambda that reads app only when get() is called, asks the
        // AppComponent again on every call and fails fast on null.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // bindModel hands the model on unchanged, so the factory's model is used as the contract model.
        Provider<ChartDataExportContract.Model> model = DoubleCheck.provider((Provider) ChartItemModelFactory.create(repositoryManager, gson, application));
        // Memoized, so the module is asked for the view at most once per component, and the
        // presenter and any later get() share one view object.
        Provider<ChartDataExportContract.View2> view = DoubleCheck.provider(BaseViewProviderFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(ChartItemPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ChartItemFragment fragment) {
        // Repeated inject calls on one component set the same presenter, because presenterProvider
        // is cached. A newly built component gives a new presenter.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    /**
     * Setters reject null at once with NullPointerException and may run in any order. A later call
     * replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private ChartItemModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(ChartItemModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ChartItemComponent2 build() {
            // The checks run in this order, so when neither input was set the message names
            // AppComponent, not ChartItemModule.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(ChartItemModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerChartItemComponent(this);
        }
    }
}
