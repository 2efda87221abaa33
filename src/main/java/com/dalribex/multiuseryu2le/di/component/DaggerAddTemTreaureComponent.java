/*
 * Wires the dependencies for AddTemTreaureFragment and injects its presenter. A builder collects
 * an AppComponent and an AddTemTreaureView, build() checks that both are set, and the constructor
 * runs initialize once to connect the providers. Six nested providers forward to AppComponent
 * accessors on each get(). The model and presenter providers are wrapped in DoubleCheck, so each
 * is created on first request and reused for the life of this component. inject then sets the
 * fragment's presenter from that cached provider.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.mvp.model.AddTemTreaureModel;
import com.dalribex.multiuseryu2le.mvp.model.AddTemTreaureModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.AddTemTreaurePresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AddTemTreaurePresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AddTemTreaureFragment;

import app.contract.AddTemTreaureContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddTemTreaureComponent implements AddTemTreaureComponent {
  /**
   * Supplies appComponent.repositoryManager(), an IRepositoryManager; the AppManager itself comes
   * from cacheProvider.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AddTemTreaureModel> addTemTreaureModelProvider;

  private Provider<AddTemTreaureContract.AddTemTreaureView> addTemTreaureModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProvider cacheProvider;

  private Provider<AddTemTreaurePresenter> addTemTreaurePresenterProvider;

  private DaggerAddTemTreaureComponent(AddTemTreaureComponentBuilder addTemTreaureComponentBuilder) {
    initialize(addTemTreaureComponentBuilder);
  }

  /**
   * Returns an empty builder; appComponent(...) and addTemTreaureModule(...) must both be called
   * before build() succeeds.
   */
  public static AddTemTreaureComponent.Builder newBuilder() {
    return new AddTemTreaureComponentBuilder();
  }

  /**
   * Order matters: each provider field is read as an argument further down, so it must be assigned
   * first. Moving the model or presenter wiring above its inputs would pass null into the factory.
   */
  private void initialize(final AddTemTreaureComponentBuilder addTemTreaureComponentBuilder) {
    this.appManagerProvider = new AppManagerProvider(addTemTreaureComponentBuilder.appComponent);
    this.gsonProvider = new GsonProvider(addTemTreaureComponentBuilder.appComponent);
    this.applicationProvider = new ApplicationProvider(addTemTreaureComponentBuilder.appComponent);
    // DoubleCheck memoizes: the first get() builds the model from the repository manager, Gson and
    // Application providers, and every later get() returns that same instance.
    this.addTemTreaureModelProvider =
        DoubleCheck.provider(
            AddTemTreaureModel_Factory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view given to the builder; every get() returns that same object.
    this.addTemTreaureModuleProvider =
        InstanceFactory.create(addTemTreaureComponentBuilder.addTemTreaureModule);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(addTemTreaureComponentBuilder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(addTemTreaureComponentBuilder.appComponent);
    this.cacheProvider = new CacheProvider(addTemTreaureComponentBuilder.appComponent);
    // Also memoized, so the presenter is built on the first inject call and the same instance goes
    // to every later fragment injected through this component.
    this.addTemTreaurePresenterProvider =
      DoubleCheck.provider(
        AddTemTreaurePresenterFactory.create(
                (Provider) addTemTreaureModelProvider,
                addTemTreaureModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  /**
   * Sets the fragment's mPresenter through BaseFragment's members injector and returns the same
   * fragment.
   */
  private AddTemTreaureFragment injectAddTemTreaureFragment(AddTemTreaureFragment instance) {
    // The first get() creates the presenter; if an AppComponent accessor reached during that
    // returns null, the matching provider throws NullPointerException instead of injecting a null.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, addTemTreaurePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddTemTreaureFragment fragment) {
    injectAddTemTreaureFragment(fragment);
  }

  /**
   * Holds the two required inputs. The setters reject null at once with NullPointerException, and
   * build() reports a value that was never set with IllegalStateException.
   */
  private static final class AddTemTreaureComponentBuilder implements AddTemTreaureComponent.Builder {
    private AppComponent appComponent;

    private AddTemTreaureContract.AddTemTreaureView addTemTreaureModule;

    @Override
    public AddTemTreaureComponent build() {
      // Checked before the view, so with neither set the message reads
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // A missing view gives "app.contract.AddTemTreaureContract.AddTemTreaureView must be set".
      if (addTemTreaureModule == null) {
        throw new IllegalStateException(AddTemTreaureContract.AddTemTreaureView.class.getCanonicalName() + " must be set");
      }
      // Later setter calls on this builder do not reach the built component, because initialize
      // has already copied both references into its providers.
      return new DaggerAddTemTreaureComponent(this);
    }

    @Override
    public AddTemTreaureComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AddTemTreaureComponentBuilder addTemTreaureModule(AddTemTreaureContract.AddTemTreaureView view) {
      this.addTemTreaureModule = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Reads the AppComponent on every get() without caching; a null repositoryManager() becomes a
   * NullPointerException carrying the message below. The other AppComponent-backed providers here
   * follow the same pattern.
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
   * Supplies appComponent.appManager(), which the presenter factory takes as its last argument.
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
