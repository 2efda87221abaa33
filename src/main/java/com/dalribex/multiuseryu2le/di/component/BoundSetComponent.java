/*
 * Implements BoundSetFragmentComponent by hand, building and injecting the presenter for
 * BoundSetFragment. The Builder must get an AppComponent, through its method named initialize, and
 * a BoundSetModule before build succeeds. The private constructor then runs initialize to link
 * providers. Six nested provider classes read the shared services from the AppComponent, a cached
 * BoundSetModel is adapted by the module into OxygenTimeContract.Model, the module supplies the
 * view, and all of these feed a cached presenter. inject pulls that presenter and stores it in the
 * fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.OxygenTimeContract;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.BoundSetModule;
import com.dalribex.multiuseryu2le.di.module.BoundSetViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.BoundSetModel;
import com.dalribex.multiuseryu2le.mvp.model.BoundSetModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.BoundSetPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.BoundSetPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BoundSetFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every provider field is assigned once in initialize; the providers themselves create nothing
 * until the presenter is first requested.
 */
public final class BoundSetComponent implements BoundSetFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete model, so the module factory adapts the same BoundSetModel instance each
   * time.
   */
  private Provider<BoundSetModel> boundSetModelProvider;

  /**
   * Contract-typed model produced by the module from boundSetModelProvider, cached once more so
   * the presenter gets one object.
   */
  private Provider<OxygenTimeContract.Model> modelProvider;

  private Provider<OxygenTimeContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<BoundSetPresenter> boundSetPresenterProvider;

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is built from providers created before it. Moving a
   * line above its inputs would pass a null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.boundSetModelProvider =
        DoubleCheck.provider(BoundSetModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The fully qualified name is needed because the imported BoundSetPresenterFactory is the
    // presenter's factory; this one, from the module package, produces the contract model.
    this.modelProvider =
        DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.BoundSetPresenterFactory.create(builder.module, boundSetModelProvider));
    // View comes from the module through its factory and is kept after the first get.
    this.viewProvider = DoubleCheck.provider(BoundSetViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Presenter arguments must follow the factory's create order: model, view, error handler,
    // application, image loader, app manager.
    this.boundSetPresenterProvider =
        DoubleCheck.provider(BoundSetPresenterFactory.create(
            modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * Uses the framework's members injector to set the presenter, creating it on the first call and
   * reusing the cached one after that.
   */
  private BoundSetFragment injectBoundSetFragment(BoundSetFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, boundSetPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BoundSetFragment boundSetFragment) {
    injectBoundSetFragment(boundSetFragment);
  }

  private BoundSetComponent(Builder builder) {

    initialize(builder);
  }

  public static final class Builder {
    private BoundSetModule module;

    private AppComponent appComponent;

    /**
     * Despite its name, this only stores the AppComponent after a null check; the component's own
     * initialize runs later from the constructor.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder boundSetModule(BoundSetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the AppComponent. Either one missing throws
     * IllegalStateException. The result is returned as the BoundSetFragmentComponent interface.
     */
    public BoundSetFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            BoundSetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BoundSetComponent(this);
    }

    private Builder() {}
  }

  /**
   * Reads repositoryManager from the AppComponent on every get without caching; a null result
   * throws NullPointerException with the shared message.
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

  /**
   * Same pattern for the Gson instance: re-read on each get and checked for null.
   */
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
   * Returns the AppComponent's Application. The model factory and the presenter factory both
   * receive this same provider.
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

  /**
   * Supplies the error handler only to the presenter factory, read fresh on each get.
   */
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

  /**
   * Image loader for the presenter, fetched from the AppComponent each time get is called.
   */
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
   * App manager for the presenter, re-read on each get and checked for null.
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
