/*
 * Implements ThrowerFragmentComponent as a plain class: the builder gathers an AppComponent and a
 * WirelessSwitchContract2.WirelessSwitchView, initialize wraps the AppComponent services as
 * providers, and ThrowerModel and ThrowerPresenter are created lazily through their factories and
 * cached. inject places the cached presenter into the fragment's presenter field. One component
 * instance therefore hands the same presenter, holding the same model, to every fragment it
 * injects. AppComponent services are read again on each get, and a null result raises
 * NullPointerException.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerModel;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerFragment;

import javax.inject.Provider;

import app.contract.WirelessSwitchContract2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThrowerComponent implements ThrowerFragmentComponent {
  /**
   * Provides IRepositoryManager; the model factory is its only user.
   */
  private RepositoryManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Lazy, cached model; the first presenter creation triggers it.
   */
  private Provider<ThrowerModel> throwerModelProvider;

  private Provider<WirelessSwitchContract2.WirelessSwitchView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Provides AppManager; only the presenter factory receives it.
   */
  private AppManagerProvider appLifecycleProvider;

  private Provider<ThrowerPresenter> throwerPresenterProvider;

  /**
   * Reachable only through Builder.build, after both inputs have passed the null checks.
   */
  private ThrowerComponent(Builder builder) {
    initialize(builder);
  }

  public static ThrowerFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture the field values at the moment they are called, so every provider must be
   * assigned above the factory that uses it; reordering these lines would pass null providers into
   * ThrowerModel_Factory or ThrowerPresenterFactory.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The factory is wrapped so that it runs once; every later get returns the stored
    // ThrowerModel.
    this.throwerModelProvider = DoubleCheck.provider(ThrowerModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
    // The view is already non-null here, so this provider returns that same object on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycleProvider = new AppManagerProvider(builder.appComponent);
    // Receives the cached model provider, so the presenter is built with the one ThrowerModel this
    // component holds.
    this.throwerPresenterProvider = DoubleCheck.provider(ThrowerPresenterFactory.create((Provider) throwerModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appLifecycleProvider));
  }

  private ThrowerFragment injectFragment(ThrowerFragment instance) {
    // The presenter is created on the first inject and reused afterwards by this component.
    BaseFragment_MembersInjector.injectMPresenter(instance, throwerPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ThrowerFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements ThrowerFragmentComponent.Builder {
    private AppComponent appComponent;

    private WirelessSwitchContract2.WirelessSwitchView view;

    @Override
    public ThrowerFragmentComponent build() {
      // Example: build with a view but no appComponent throws IllegalStateException naming
      // AppComponent; the view check runs only once that passes.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WirelessSwitchContract2.WirelessSwitchView.class.getCanonicalName() + " must be set");
      }
      return new ThrowerComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WirelessSwitchContract2.WirelessSwitchView view) {
      // Rejects null immediately with NullPointerException instead of waiting for build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager without caching: each get calls AppComponent again and
   * throws NullPointerException with this message on null; the other five providers below do the
   * same for their service.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

  /**
   * A single instance of this provider goes to both the model factory and the presenter factory.
   */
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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appLifecycleProvider, which only the presenter factory consumes.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
