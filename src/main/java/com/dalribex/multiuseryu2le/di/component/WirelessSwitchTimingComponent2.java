/*
 * Wires a WirelessSwitchTimingFragment to its presenter. initialize turns each AppComponent
 * accessor into a Provider, builds a memoized model from the repository manager, Gson and
 * Application providers, and combines that model, the DeviceSettingsContract.View2 set through the
 * Builder's dependency method and the error handler, Application, image loader and app manager
 * providers into a memoized presenter. inject gives presenter.get() to
 * BaseFragment_MembersInjector, so one component instance always injects the same presenter. Only
 * builder() creates the Builder, and build() insists both inputs were supplied.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.DeviceSettingsContract;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchTimingModel;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchTimingModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchTimingPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.WirelessSwitchTimingPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchTimingFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WirelessSwitchTimingComponent2 implements WirelessSwitchTimingComponent {
  private ApplicationFactory applicationFactory;

  /**
   * Returns the exact view instance passed to dependency(); nothing is constructed.
   */
  private Provider<DeviceSettingsContract.View2> view;

  private ImageLoaderFactory imageLoaderFactory;

  private GsonFactory gsonFactory;

  private AppLifecycleFactory appLifecycleFactory;

  private RepositoryManagerFactory repositoryManagerFactory;

  /**
   * Memoized per component: created on first get() from WirelessSwitchTimingModel_Factory and
   * reused afterwards.
   */
  private Provider<WirelessSwitchTimingModel> model;

  private RxErrorHandlerFactory rxErrorHandlerFactory;

  /**
   * Memoized as well, which is why every fragment injected through one component shares a
   * presenter.
   */
  private Provider<WirelessSwitchTimingPresenter> presenter;

  /**
   * Private; reached only through Builder.build(), which has already validated both inputs.
   */
  private WirelessSwitchTimingComponent2(Builder builder) {
    initialize(builder);
  }

  public static WirelessSwitchTimingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives whatever the field holds when it is called; the
   * three model inputs must be set before the model, and everything the presenter uses before the
   * presenter, or a factory would be given null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerFactory = new RepositoryManagerFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    // Lazy: none of the AppComponent accessors is invoked until something asks the model provider
    // for a value.
    this.model =
        DoubleCheck.provider(
            WirelessSwitchTimingModel_Factory.create(
                repositoryManagerFactory, gsonFactory, applicationFactory));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appLifecycleFactory = new AppLifecycleFactory(builder.appComponent);
    // The model provider goes in as a raw Provider, followed by the view and the error handler,
    // Application, image loader and app manager providers.
    this.presenter =
        DoubleCheck.provider(
            WirelessSwitchTimingPresenterFactory.create(
                (Provider) model,
                view,
                rxErrorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appLifecycleFactory));
  }

  /**
   * Returns the instance only for chaining; inject discards it.
   */
  private WirelessSwitchTimingFragment injectFragment(WirelessSwitchTimingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(WirelessSwitchTimingFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Calls component.application() anew on each get() without caching, and turns a null result into
   * a NullPointerException with the given message; the five factories below do the same for their
   * own accessor.
   */
  private static class ApplicationFactory implements Provider<Application> {
    private final AppComponent component;

    ApplicationFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppLifecycleFactory implements Provider<AppManager> {
    private final AppComponent component;

    AppLifecycleFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements Provider<Gson> {
    private final AppComponent component;

    GsonFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null immediately with NullPointerException; build() throws
   * IllegalStateException for any input left unset.
   */
  private static final class Builder implements WirelessSwitchTimingComponent.Builder {
    private AppComponent appComponent;

    private DeviceSettingsContract.View2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Supplies the DeviceSettingsContract.View2 that the view provider will return to the
     * presenter.
     */
    @Override
    public Builder dependency(DeviceSettingsContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WirelessSwitchTimingComponent build() {
      // AppComponent is checked first, so with neither input set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            DeviceSettingsContract.View2.class.getCanonicalName() + " must be set");
      }
      return new WirelessSwitchTimingComponent2(this);
    }
  }
}
