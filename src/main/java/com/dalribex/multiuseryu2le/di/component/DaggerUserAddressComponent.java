/*
 * Wires the dependencies for UserAddressActivity and injects its presenter. A builder collects an
 * AppComponent and an AddressContract.View2, build() checks both, and the constructor runs
 * initialize once. Six nested providers forward to AppComponent accessors on every get(). The
 * model and presenter providers use DoubleCheck, so each is created on first request and then
 * reused. inject sets the activity's presenter from the cached presenter provider.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.mvp.model.UserAddressModel;
import com.dalribex.multiuseryu2le.mvp.model.UserAddressModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.UserAddressPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.UserAddressPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.UserAddressActivity;

import app.contract.AddressContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserAddressComponent implements UserAddressComponent {
  /**
   * Supplies appComponent.repositoryManager(); the AppManager comes from cacheProvider.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<UserAddressModel> userAddressModelProvider;

  private Provider<AddressContract.View2> userAddressModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProvider cacheProvider;

  private Provider<UserAddressPresenter> userAddressPresenterProvider;

  private DaggerUserAddressComponent(UserAddressComponentBuilder userAddressComponentBuilder) {
    initialize(userAddressComponentBuilder);
  }

  /**
   * Returns an empty builder; appComponent(...) and view(...) must both be called before build()
   * succeeds.
   */
  public static UserAddressComponent.Builder newBuilder() {
    return new UserAddressComponentBuilder();
  }

  /**
   * Each provider field is read further down, so it must be assigned first; moving the model or
   * presenter wiring above its inputs would pass null into a factory.
   */
  private void initialize(final UserAddressComponentBuilder userAddressComponentBuilder) {
    this.appManagerProvider = new AppManagerProvider(userAddressComponentBuilder.appComponent);
    this.gsonProvider = new GsonProvider(userAddressComponentBuilder.appComponent);
    this.applicationProvider = new ApplicationProvider(userAddressComponentBuilder.appComponent);
    // The first get() builds the model from the repository manager, Gson and Application
    // providers; later calls return that instance.
    this.userAddressModelProvider =
        DoubleCheck.provider(
            UserAddressModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Every get() returns the exact view handed to view(...).
    this.userAddressModuleProvider =
        InstanceFactory.create(userAddressComponentBuilder.userAddressModule);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(userAddressComponentBuilder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(userAddressComponentBuilder.appComponent);
    this.cacheProvider = new CacheProvider(userAddressComponentBuilder.appComponent);
    // Memoized, so the presenter is created on the first inject call and shared with every later
    // activity injected through this component.
    this.userAddressPresenterProvider =
      DoubleCheck.provider(
        UserAddressPresenterFactory.create(
                (Provider) userAddressModelProvider,
                userAddressModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  /**
   * Sets the activity's mPresenter through BaseActivity's members injector and returns the same
   * activity.
   */
  private UserAddressActivity injectUserAddressActivity(UserAddressActivity instance) {
    // The first get() creates the presenter; a null from an AppComponent accessor reached during
    // that throws NullPointerException rather than injecting null.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, userAddressPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(UserAddressActivity activity) {
    injectUserAddressActivity(activity);
  }

  /**
   * Setters throw NullPointerException on a null argument at once; build() throws
   * IllegalStateException for any value never set.
   */
  private static final class UserAddressComponentBuilder implements UserAddressComponent.Builder {
    private AppComponent appComponent;

    private AddressContract.View2 userAddressModule;

    @Override
    public UserAddressComponent build() {
      // Checked first, so with neither set the message reads
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // A missing view gives "app.contract.AddressContract.View2 must be set".
      if (userAddressModule == null) {
        throw new IllegalStateException(AddressContract.View2.class.getCanonicalName() + " must be set");
      }
      // Later setter calls on this builder do not reach the built component, since initialize
      // copies both references.
      return new DaggerUserAddressComponent(this);
    }

    @Override
    public UserAddressComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserAddressComponentBuilder view(AddressContract.View2 view) {
      this.userAddressModule = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get() without caching and turns null into a
   * NullPointerException with the message below; the other AppComponent-backed providers here do
   * the same.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
        return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.appManager(), the presenter factory's last argument.
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
        return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
