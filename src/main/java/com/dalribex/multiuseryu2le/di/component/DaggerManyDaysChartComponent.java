/*
 * Wires ManyDaysChartFragment's presenter entirely in the constructor. The builder takes an
 * AppComponent and the view itself as a ChartExportContract.View2. Service lambdas read from the
 * AppComponent, and the model comes straight from ManyDaysChartModel_Factory using the repository
 * manager, Gson and Application. The presenter is made from that model, the given view and four
 * services. The Builder is private, so builder() is the only way in and callers see only the
 * ManyDaysChartComponent.Builder interface.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.ChartExportContract;
import com.dalribex.multiuseryu2le.mvp.model.ManyDaysChartModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.ManyDaysChartPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ManyDaysChartPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ManyDaysChartFragment;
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
 * ManyDaysChartComponent: the view is bound through the builder, the model is ManyDaysChartModel and the
 * shared services come from the AppComponent.
 */
public final class DaggerManyDaysChartComponent implements ManyDaysChartComponent {
    /**
     * Message for the NullPointerException that Preconditions.checkNotNull throws when an
     * AppComponent accessor returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Final and set in the constructor; inject is its only reader.
     */
    private final Provider<ManyDaysChartPresenter> presenterProvider;

    private DaggerManyDaysChartComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // These lambdas go back to the AppComponent on every get(), so a null service fails only
        // when first needed.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // The module only binds the model class to its contract (@Binds), so the factory's model is used as the contract model.
        Provider<ChartExportContract.Model> model = DoubleCheck.provider((Provider) ManyDaysChartModel_Factory.create(repositoryManager, gson, application));
        // InstanceFactory returns the exact view given to builder.view(); since that is already a
        // single object, no DoubleCheck is needed.
        Provider<ChartExportContract.View2> view = InstanceFactory.create(builder.view);
        // Caching the presenter means the model is built once, on the first inject.
        this.presenterProvider = DoubleCheck.provider(ManyDaysChartPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    /**
     * Returns the interface type, so callers chain appComponent(...), view(...) and build()
     * without the private class.
     */
    public static ManyDaysChartComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ManyDaysChartFragment fragment) {
        // The same presenter is set on every fragment injected from this component, because the
        // cached provider returns its first result.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements ManyDaysChartComponent.Builder {
        private AppComponent appComponent;
        private ChartExportContract.View2 view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ChartExportContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ManyDaysChartComponent build() {
            // The AppComponent is checked before the view, so with neither set the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ChartExportContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerManyDaysChartComponent(this);
        }
    }
}
