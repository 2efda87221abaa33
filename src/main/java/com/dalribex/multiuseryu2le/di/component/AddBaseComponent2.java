/*
 * Builds AddBaseFragment's presenter and puts it into the fragment, written by hand in the shape
 * of a Dagger component. The builder must receive an AppComponent and an AddBaseModule before
 * build succeeds. The constructor then links lazy providers. AppComponent getters feed the
 * AddBaseModel factory, the module's factories turn that model into PlainContract.Model and supply
 * the view, and these go with the shared services into the presenter factory. No object is created
 * until inject first asks for the presenter.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PlainContract;
import com.dalribex.multiuseryu2le.di.module.AddBaseModule;
import com.dalribex.multiuseryu2le.di.module.AddBasePresenterFactory;
import com.dalribex.multiuseryu2le.di.module.AddBaseViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.AddBaseModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.AddBasePresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AddBasePresenter_Factory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AddBaseFragment;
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
 * The add-base-station page's component by hand: AddBaseModule gives the view and binds
 * PlainContract.Model to AddBaseModel; the shared services come from the AppComponent.
 */
public final class AddBaseComponent2 {
    /**
     * Message Preconditions.checkNotNull attaches to its NullPointerException when an AppComponent
     * getter returns null; with the lambdas below that failure comes at get time, not at build.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Wrapped in DoubleCheck, so one component instance hands the same presenter to every inject
     * call.
     */
    private final Provider<AddBasePresenter> presenterProvider;

    private AddBaseComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each lambda calls the AppComponent getter again on every get and caches nothing; only
        // the DoubleCheck-wrapped providers below keep their first result.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
        // Two caching layers. The inner DoubleCheck makes one AddBaseModel, the module factory
        // adapts it to the contract type, and the outer DoubleCheck keeps that adapted model so
        // the presenter always sees one instance.
        Provider<PlainContract.Model> model = DoubleCheck.provider(AddBasePresenterFactory.create(builder.module,
                DoubleCheck.provider(AddBaseModelFactory.create(repositoryManager, gson, application))));
        Provider<PlainContract.View2> view = DoubleCheck.provider(AddBaseViewFactory.create(builder.module));
        // Arguments must stay in the order the presenter factory's create expects: model, view,
        // error handler, application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(AddBasePresenter_Factory.create(
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(AddBaseFragment instance) {
        // The first call here runs the whole provider chain; later calls on the same component
        // reuse the cached presenter for the fragment's mPresenter field.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Each setter rejects null at once through checkNotNull. Calling a setter twice keeps the last
     * value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private AddBaseModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder addBaseModule(AddBaseModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both checks run before construction, so a missing setter call fails here with
         * IllegalStateException rather than later inside a provider.
         */
        public AddBaseComponent2 build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(AddBaseModule.class.getCanonicalName() + " must be set");
            }
            return new AddBaseComponent2(this);
        }
    }
}
