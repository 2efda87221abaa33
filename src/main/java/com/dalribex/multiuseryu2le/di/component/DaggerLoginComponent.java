/*
 * Builds the graph that gives LoginFragment its LoginPresenter. The builder takes an AppComponent
 * and a LoginModule, and build() requires both. initialize turns the AppComponent accessors into
 * null-checked providers and caches a LoginModel made from the repository manager, Gson and
 * Application. It lets the module bind that model to LoginContract.Model and supply the View2,
 * then caches the presenter built from these and four services. inject only reads that cached
 * presenter.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.LoginContract;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.LoginModule;
import com.dalribex.multiuseryu2le.di.module.LoginPresenterFactory;
import com.dalribex.multiuseryu2le.di.module.LoginViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.LoginModel;
import com.dalribex.multiuseryu2le.mvp.model.LoginModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.LoginPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.LoginPresenter_Factory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LoginFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies LoginFragment with its presenter. The model and view bindings come from the
 * LoginModule given to the builder; the rest from the AppComponent.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Message for the NullPointerException that Preconditions.checkNotNull throws when an
   * AppComponent accessor returns null.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set once in initialize and read by inject; it is the only field kept after construction.
   */
  private Provider<LoginPresenter> presenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These lambdas query the AppComponent on each get(), so a null service fails at the first use
    // that needs it, not at build().
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NON_NULL);
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);
    Provider<LoginModel> model =
        DoubleCheck.provider(LoginModelFactory.create(repositoryManager, gson, application));
    // LoginPresenterFactory from the module package produces the LoginContract.Model binding from
    // the module and the cached LoginModel. The presenter itself comes from LoginPresenter_Factory
    // below.
    Provider<LoginContract.Model> modelBinding =
        DoubleCheck.provider(LoginPresenterFactory.create(builder.loginModule, model));
    Provider<LoginContract.View2> viewBinding =
        DoubleCheck.provider(LoginViewFactory.create(builder.loginModule));
    // Caching the presenter means the model and view chain is resolved once, on the first inject.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                modelBinding, viewBinding, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(LoginFragment fragment) {
    // Every call sets the same presenter instance, because the DoubleCheck provider returns its
    // first result again.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LoginModule loginModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public LoginComponent build() {
      // The module is checked before the AppComponent, so with neither set the message names
      // LoginModule; the setters already reject null arguments.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }
}
