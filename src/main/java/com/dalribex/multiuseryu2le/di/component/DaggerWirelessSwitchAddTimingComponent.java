/*
 * Supplies WirelessSwitchAddTimingFragment with its presenter through the
 * WirelessSwitchAddTimingComponent interface. The builder collects the AppComponent and the view,
 * and the constructor wires lazy providers around them, with the model and presenter each
 * memoized. On the first inject the presenter is built from the model, the view, the error
 * handler, Application, image loader and app manager. The same presenter then serves every later
 * inject from this component.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.SaveSettingsContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchAddTimingModel;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchAddTimingPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchAddTimingPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchAddTimingFragment;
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
 * WirelessSwitchAddTimingComponent by hand: the view comes in through the builder, the model is
 * WirelessSwitchAddTimingModel and the shared services come from the AppComponent.
 */
public final class DaggerWirelessSwitchAddTimingComponent implements WirelessSwitchAddTimingComponent {
    /**
     * Message of the NullPointerException thrown by a service provider whose AppComponent getter
     * returned null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private final Provider<WirelessSwitchAddTimingPresenter> presenterProvider;

    private DaggerWirelessSwitchAddTimingComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Not cached here: each get() asks the AppComponent again.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Only the repository manager is read, and only once, when the memoized provider first
        // builds the model.
        Provider<SaveSettingsContract.Model> model = DoubleCheck.provider(() -> new WirelessSwitchAddTimingModel(repositoryManager.get()));
        Provider<SaveSettingsContract.View2> view = InstanceFactory.create(builder.view);
        // The presenter factory receives providers, not instances, and DoubleCheck keeps its first
        // result; its locking means concurrent first calls still end with one presenter.
        this.presenterProvider = DoubleCheck.provider(WirelessSwitchAddTimingPresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    /**
     * Returns the interface type because the implementing Builder is private; each call starts an
     * empty builder.
     */
    public static WirelessSwitchAddTimingComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WirelessSwitchAddTimingFragment instance) {
        // Injects the memoized presenter into the fragment's presenter field.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    private static final class Builder implements WirelessSwitchAddTimingComponent.Builder {
        private AppComponent appComponent;
        private SaveSettingsContract.View2 view;

        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(SaveSettingsContract.View2 view) {
            // Fails fast with NullPointerException on null; calling view() twice keeps the second
            // view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public WirelessSwitchAddTimingComponent build() {
            // Both setters must have been called; for instance a builder given only a view throws
            // IllegalStateException naming com.jess.arms.di.component.AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(SaveSettingsContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerWirelessSwitchAddTimingComponent(this);
        }
    }
}
