/*
 * Builds the object graph for SensitivityChartFragment. builder() collects an AppComponent and the
 * fragment's view, build() rejects a missing one, and the constructor wires the providers in
 * initialize(). Values from AppComponent are fetched through small adapter providers on every
 * get(), while the model and the presenter are each memoized, so one component yields one model
 * and one presenter. inject() then hands that presenter to the fragment's mPresenter field.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.SensitivityChartContract;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.SensitivityChartModel;
import com.dalribex.multiuseryu2le.mvp.model.SensitivityChartModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.SensitivityChartPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.SensitivityChartPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensitivityChartFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 灵敏度图表Fragment
 */
public final class DaggerSensitivityChartComponent implements SensitivityChartComponent {
  /**
   * The adapter providers below read AppComponent afresh on every get(); none of them caches a
   * value.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck memoizes this provider, so the SensitivityChartModel is built on the first get()
   * and that same object is returned afterwards.
   */
  private Provider<SensitivityChartModel> sensitivityChartModelProvider;

  /**
   * Wraps the view passed to the builder; get() always returns that same object.
   */
  private Provider<SensitivityChartContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Created lazily on the first get(), which happens in inject(); later inject() calls on this
   * component receive the same presenter.
   */
  private Provider<SensitivityChartPresenter> sensitivityChartPresenterProvider;

  /**
   * Both appComponent and view must be set before build(), or build() throws.
   */
  public static SensitivityChartComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory stores the provider fields it is given. The
   * AppComponent adapters must be assigned before the model factory, and the model and view
   * providers before the presenter factory; reordering would pass null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.sensitivityChartModelProvider =
        DoubleCheck.provider(SensitivityChartModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw Provider cast removes the compile-time check on the model provider's type argument.
    this.sensitivityChartPresenterProvider =
        DoubleCheck.provider(SensitivityChartPresenterFactory.create(
            (Provider) sensitivityChartModelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  private SensitivityChartFragment injectSensitivityChartFragment(
      SensitivityChartFragment instance) {
    // Assigns the memoized presenter, so two fragments injected by one component both get the same
    // presenter object.
    BaseFragment_MembersInjector.injectMPresenter(instance, sensitivityChartPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SensitivityChartFragment sensitivityChartFragment) {
    injectSensitivityChartFragment(sensitivityChartFragment);
  }

  private DaggerSensitivityChartComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Private, so it is reachable only through builder(); it holds the two inputs until build(),
   * with the view kept in the field module.
   */
  private static final class Builder implements SensitivityChartComponent.Builder {
    private SensitivityChartContract.View2 module;

    private AppComponent appComponent;

    @Override
    public SensitivityChartComponent build() {
      // appComponent is checked first, so when neither input is set the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            SensitivityChartContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSensitivityChartComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null when the value is set, so build() only sees fields that were
      // never set, never fields set to null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SensitivityChartContract.View2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Forwards to appComponent.repositoryManager() on each get(); a null result throws a
   * NullPointerException with the given message instead of entering the graph.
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
   * Shared by the model factory and the presenter factory.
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
   * The RxErrorHandler, ImageLoader and AppManager adapters are used only by the presenter
   * factory.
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
