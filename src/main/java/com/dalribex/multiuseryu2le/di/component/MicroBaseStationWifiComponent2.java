/*
 * Builds by hand the object graph that a generated Dagger component would build for the micro base
 * station Wi-Fi fragment. The Builder collects an AppComponent and the view, and build refuses to
 * go on until both are set. The constructor then wires providers: lambdas over the AppComponent's
 * services, a memoized model, a fixed view instance and a memoized presenter. inject pulls the
 * presenter from its provider and hands it to the fragment, so nothing is created until the first
 * inject call.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PermissionContract2;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.MicroBaseStationWifiModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.MicroBaseStationWifiPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.MicroBaseStationWifiPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MicroBaseStationWifiFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The micro base station Wi-Fi page's component by hand: the view comes in through the builder,
 * MicroBaseStationWifiModule binds PermissionContract2.Model to MicroBaseStationWifiModel, and the
 * shared services come from the AppComponent.
 */
public final class MicroBaseStationWifiComponent2 {
  /**
   * This is the message of the NullPointerException raised when an AppComponent method returns
   * null. Because the lambdas below check at request time, such a failure shows up inside inject,
   * not in build.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final Provider<MicroBaseStationWifiPresenter> presenterProvider;

  private MicroBaseStationWifiComponent2(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda calls the AppComponent again on every get(). Caching happens only where a
    // provider is wrapped in DoubleCheck.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    Provider<PermissionContract2.Model> model =
        DoubleCheck.provider((Provider) MicroBaseStationWifiModel_Factory.create(repositoryManager, gson, application));
    // The view given to the Builder is returned as is on every get().
    Provider<PermissionContract2.View2> view = InstanceFactory.create(builder.view);
    // The presenter is memoized, so repeated inject calls on one component share one presenter.
    // Its model, view and services are resolved only on the first get().
    this.presenterProvider = DoubleCheck.provider(MicroBaseStationWifiPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first call builds the whole chain. BaseFragment_MembersInjector then sets the presenter on
   * the fragment.
   */
  public void inject(MicroBaseStationWifiFragment fragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private PermissionContract2.View2 view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once with a NullPointerException. Calling the setter again
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(PermissionContract2.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * AppComponent is checked before the view. For example, builder().view(v).build() throws an
     * IllegalStateException naming AppComponent.
     */
    public MicroBaseStationWifiComponent2 build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PermissionContract2.View2.class.getCanonicalName() + " must be set");
      }
      return new MicroBaseStationWifiComponent2(this);
    }
  }
}
