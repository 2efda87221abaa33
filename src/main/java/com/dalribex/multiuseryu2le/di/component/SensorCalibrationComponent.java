/*
 * Wires the graph for SensorCalibrationFragment. newBuilder() gives a Builder that takes an
 * AppComponent through initialize() and a SensorCalibrationModule, and build() rejects either one
 * if it is unset. The constructor's initialize() then chains providers: the AppComponent adapters
 * feed the SensorCalibrationModel, the module turns that into a DeviceStatusContract.Model and
 * also supplies the view, and all of these feed one memoized presenter. inject() assigns that
 * presenter to the fragment's mPresenter.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.DeviceStatusContract;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.SensorCalibrationModule;
import com.dalribex.multiuseryu2le.di.module.SensorCalibrationViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.SensorCalibrationModel;
import com.dalribex.multiuseryu2le.mvp.model.SensorCalibrationModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.SensorCalibrationPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.SensorCalibrationPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorCalibrationFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 传感器校准Fragment
 */
public final class SensorCalibrationComponent implements SensorCalibrationComponent2 {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized, so the concrete model is built once per component and then reused by modelProvider.
   */
  private Provider<SensorCalibrationModel> sensorCalibrationModelProvider;

  /**
   * Produced from the module and the concrete model provider; because DoubleCheck wraps it, its
   * factory is asked for a value at most once.
   */
  private Provider<DeviceStatusContract.Model> modelProvider;

  /**
   * Comes from the module rather than from a bound instance, and is likewise memoized.
   */
  private Provider<DeviceStatusContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<SensorCalibrationPresenter> sensorCalibrationPresenterProvider;

  /**
   * This is the only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because each factory stores the provider fields passed in;
   * a field used before it is assigned would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.sensorCalibrationModelProvider =
        DoubleCheck.provider(SensorCalibrationModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Passes the module object itself plus the concrete model provider; the resulting provider
    // yields the contract-typed model that the presenter takes.
    this.modelProvider =
        DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.SensorCalibrationPresenterFactory.create(builder.module, sensorCalibrationModelProvider));
    this.viewProvider = DoubleCheck.provider(SensorCalibrationViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Lazily creates the presenter on the first get(); it receives the contract model and the
    // view, not SensorCalibrationModel directly.
    this.sensorCalibrationPresenterProvider =
        DoubleCheck.provider(SensorCalibrationPresenterFactory.create(
            modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  private SensorCalibrationFragment injectSensorCalibrationFragment(
      SensorCalibrationFragment instance) {
    // Because the provider is memoized, every fragment injected by one component instance receives
    // the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, sensorCalibrationPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SensorCalibrationFragment sensorCalibrationFragment) {
    injectSensorCalibrationFragment(sensorCalibrationFragment);
  }

  private SensorCalibrationComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Holds the module and the AppComponent until build(); both setters reject null immediately.
   */
  public static final class Builder {
    private SensorCalibrationModule module;

    private AppComponent appComponent;

    /**
     * Only stores the AppComponent; build() must still be called.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the SensorCalibrationComponent2 type. The module is checked before appComponent, so
     * when neither is set the message names the module.
     */
    public SensorCalibrationComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(
            SensorCalibrationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SensorCalibrationComponent(this);
    }

    /**
     * Required: build() throws IllegalStateException without it.
     */
    public Builder sensorCalibrationModule(SensorCalibrationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {}
  }

  /**
   * Each adapter calls appComponent again on every get() and turns a null result into a
   * NullPointerException with the given message.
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
   * Used by both the model factory and the presenter factory.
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
   * Used only by the presenter factory.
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
