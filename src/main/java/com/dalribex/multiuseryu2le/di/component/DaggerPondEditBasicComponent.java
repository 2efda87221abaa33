/*
 * Wires the dependencies for PondEditBasicFragment and injects its presenter. A public Builder
 * takes a PondEditBasicModule and an AppComponent, build() checks that both are present, and
 * initialize connects the providers once from the constructor. Two module-backed DoubleCheck
 * providers, one also fed by the cached PondEditBasicModel, join four AppComponent-backed
 * providers as inputs to the presenter factory. Each DoubleCheck value is built on first get() and
 * reused while this component lives.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.PondEditBasicModule;
import com.dalribex.multiuseryu2le.di.module.PondEditBasicPresenterFactory;
import com.dalribex.multiuseryu2le.di.module.PondEditBasicViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBasicModel;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBasicModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.PondEditBasicPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.PondEditBasicPresenter_Factory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondEditBasicFragment;

import app.contract.EmptyContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPondEditBasicComponent implements PondEditBasicComponent {
  /**
   * Supplies appComponent.repositoryManager(); the AppManager reaches the presenter through
   * cacheProvider instead.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PondEditBasicModel> pondEditBasicModelProvider;

  /**
   * Typed as EmptyContract.Model and built from the module plus pondEditBasicModelProvider; the
   * presenter factory takes it first.
   */
  private Provider<EmptyContract.Model> pondEditBasicViewProvider;

  /**
   * Typed as EmptyContract.View2 and built from the module alone; the presenter factory takes it
   * second.
   */
  private Provider<EmptyContract.View2> pondEditBasicListenerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProvider cacheProvider;

  private Provider<PondEditBasicPresenter> pondEditBasicPresenterProvider;

  private DaggerPondEditBasicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Every provider is assigned before it appears as an argument below; reordering these steps
   * would hand null to a factory.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.pondEditBasicModelProvider =
        DoubleCheck.provider(
            PondEditBasicModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The module instance is passed as is, so the object given to the builder is the one these
    // factories use.
    this.pondEditBasicViewProvider =
        DoubleCheck.provider(
            PondEditBasicPresenterFactory.create(
                builder.pondEditBasicModule, pondEditBasicModelProvider));
    this.pondEditBasicListenerProvider =
        DoubleCheck.provider(
            PondEditBasicViewFactory.create(builder.pondEditBasicModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // Memoized, so the first inject call creates the presenter and each later call on this
    // component receives that same instance.
    this.pondEditBasicPresenterProvider =
        DoubleCheck.provider(
            PondEditBasicPresenter_Factory.create(
                pondEditBasicViewProvider,
                pondEditBasicListenerProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  /**
   * Sets the fragment's mPresenter via BaseFragment's members injector and returns the same
   * fragment.
   */
  private PondEditBasicFragment injectFragment(PondEditBasicFragment instance) {
    // On the first get(), a null from any AppComponent accessor that is reached makes its provider
    // throw NullPointerException.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, pondEditBasicPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PondEditBasicFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private PondEditBasicModule pondEditBasicModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Module checked first: with neither set the message reads
     * "com.dalribex.multiuseryu2le.di.module.PondEditBasicModule must be set".
     */
    public PondEditBasicComponent build() {
      if (pondEditBasicModule == null) {
        throw new IllegalStateException(PondEditBasicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Setter calls made after this do not affect the component, since initialize copies the
      // references into its providers.
      return new DaggerPondEditBasicComponent(this);
    }

    public Builder pondEditBasicModule(PondEditBasicModule pondEditBasicModule) {
      this.pondEditBasicModule = Preconditions.checkNotNull(pondEditBasicModule);
      return this;
    }

    /**
     * Sets the AppComponent and rejects null at once; unrelated to the component's private
     * initialize.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up appComponent.repositoryManager() on every get() with no caching and turns null into a
   * NullPointerException with the message below. The other AppComponent-backed providers follow
   * the same pattern.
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
   * Supplies appComponent.appManager(), the last argument of the presenter factory.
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
