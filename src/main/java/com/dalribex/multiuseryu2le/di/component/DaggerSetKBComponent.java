/*
 * Assembles the objects a SetKBFragment needs and injects its presenter. The builder collects a
 * SetKBModule through setModule and an AppComponent through initialize, and build() refuses to
 * proceed without both. The component then links AppComponent adapters into a cached SetKBModel,
 * converts it through the module into a cached DeviceWorkParamsContract.Model, takes the cached
 * view from the module, and combines them in a cached presenter factory. inject fetches the
 * presenter and assigns it to the fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.di.module.SetKBModule;
import com.dalribex.multiuseryu2le.di.module.SetKBModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.SetKBViewProviderFactory;
import com.dalribex.multiuseryu2le.mvp.model.SetKBModel;
import com.dalribex.multiuseryu2le.mvp.model.SetKBModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.SetKBPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.SetKBPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SetKBFragment;

import app.contract.DeviceWorkParamsContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSetKBComponent implements SetKBComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model: the first get() creates it, and every later get() on this component
   * returns that instance.
   */
  private Provider<SetKBModel> setKBModelProvider;

  /**
   * Contract-typed model produced by SetKBModelProviderFactory from the module and the concrete
   * model provider; also cached.
   */
  private Provider<DeviceWorkParamsContract.Model> contractModelProvider;

  /**
   * The module supplies the view once through SetKBViewProviderFactory, and the cache keeps that
   * object for the presenter.
   */
  private Provider<DeviceWorkParamsContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppLifecyclesProvider appLifecyclesProvider;

  /**
   * Cached presenter, so inject hands the same instance to every fragment injected through this
   * component.
   */
  private Provider<SetKBPresenter> presenterProvider;

  /**
   * Called only by Builder.build() once both inputs have passed its checks.
   */
  private DaggerSetKBComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order, because each factory keeps the provider objects it receives;
   * passing a field before it is assigned would store null in that factory.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.setKBModelProvider =
        DoubleCheck.provider(SetKBModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Uses builder.setKBModule, which the view factory below also receives, so both draw on one
    // module instance.
    this.contractModelProvider =
        DoubleCheck.provider(
            SetKBModelProviderFactory.create(
                builder.setKBModule, setKBModelProvider));
    this.viewProvider =
        DoubleCheck.provider(SetKBViewProviderFactory.create(builder.setKBModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecyclesProvider = new AppLifecyclesProvider(builder.appComponent);
    // Only wiring happens here; the presenter is first constructed when inject calls
    // presenterProvider.get().
    this.presenterProvider =
        DoubleCheck.provider(
            SetKBPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecyclesProvider));
  }

  /**
   * Retrieves the presenter (created on the first call, cached after), assigns it via
   * BaseFragment_MembersInjector.injectMPresenter, and returns the same fragment.
   */
  private SetKBFragment injectSetKBFragment(SetKBFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Example: injecting two SetKBFragments through one component gives them one shared presenter,
   * while a second build() produces a component with its own.
   */
  @Override
  public void inject(SetKBFragment setKBFragment) {
    injectSetKBFragment(setKBFragment);
  }

  /**
   * Its private constructor forces use of builder(). The component captures the field values
   * during construction, so later setter calls leave it unchanged.
   */
  public static final class Builder {
    private SetKBModule setKBModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent; with both unset, the exception names SetKBModule.
     */
    public SetKBComponent build() {
      if (setKBModule == null) {
        throw new IllegalStateException(SetKBModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetKBComponent(this);
    }

    /**
     * Stores the SetKBModule; passing null throws NullPointerException at once.
     */
    public Builder setModule(SetKBModule setKBModule) {
      this.setKBModule = Preconditions.checkNotNull(setKBModule);
      return this;
    }

    /**
     * Only stores the AppComponent after a null check; the wiring is done by the component's own
     * private initialize(Builder).
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards AppComponent.repositoryManager() on every get() without caching; a null result throws
   * NullPointerException with the message shown.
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

  /**
   * Forwards gson() to the model factory in the same way.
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
   * Forwards application(), which both the model and presenter factories use.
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
   * Forwards rxErrorHandler() to the presenter factory.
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
   * Forwards imageLoader() to the presenter factory.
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
   * Forwards appManager(), the final presenter input.
   */
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppLifecyclesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
