/*
 * Supplies LogFeedingChartFragment with its LogFeedingChartPresenter. The builder takes an
 * AppComponent and the view itself, as a PondFeedingContract.View2, with no module in between.
 * Each AppComponent service has a small named Provider class that holds the AppComponent and reads
 * the service again on every get(). initialize stores these providers in fields and builds a
 * cached LogFeedingChartModel from the repository manager, Gson and Application. It wraps the
 * given view instance directly and hands everything to the cached presenter factory. The Builder
 * is private, so newBuilder() is the only entry point and callers see only the
 * LogFeedingChartComponent2.Builder interface.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PondFeedingContract;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingChartModel;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingChartModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.LogFeedingChartPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.LogFeedingChartPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFeedingChartFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 投喂日志图表Fragment
 */
public final class DaggerLogFeedingChartComponent implements LogFeedingChartComponent2 {
  /**
   * Filled once by initialize; after that only logFeedingChartPresenterProvider is read, by
   * inject.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<LogFeedingChartModel> logFeedingChartModelProvider;

  private Provider<PondFeedingContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<LogFeedingChartPresenter> logFeedingChartPresenterProvider;

  /**
   * The return type is the interface, so callers chain appComponent(...), fragment(...) and
   * build() without naming the private Builder class.
   */
  public static LogFeedingChartComponent2.Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each service provider keeps a reference to the AppComponent rather than a service value, so
    // services are looked up lazily whenever a factory asks for them.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck means the model is created once per component, on the first presenter request,
    // and then reused.
    this.logFeedingChartModelProvider =
        DoubleCheck.provider(LogFeedingChartModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the exact object that was passed to fragment(); the builder's module
    // field holds that View2.
    this.viewProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw Provider cast drops the generic type so that the model provider is accepted for the
    // factory's model parameter. The presenter itself is cached, so the fragment gets one
    // presenter per component.
    this.logFeedingChartPresenterProvider =
        DoubleCheck.provider(LogFeedingChartPresenterFactory.create(
            (Provider) logFeedingChartModelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * Sets the presenter on the given fragment and returns the same instance; inject ignores the
   * return value.
   */
  private LogFeedingChartFragment injectLogFeedingChartFragment(
      LogFeedingChartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, logFeedingChartPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LogFeedingChartFragment logFeedingChartFragment) {
    injectLogFeedingChartFragment(logFeedingChartFragment);
  }

  /**
   * Private, so instances come only from Builder.build() after both inputs are checked.
   */
  private DaggerLogFeedingChartComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Hidden behind the LogFeedingChartComponent2.Builder interface and created only by
   * newBuilder().
   */
  private static final class Builder implements LogFeedingChartComponent2.Builder {
    private PondFeedingContract.View2 module;

    private AppComponent appComponent;

    @Override
    public LogFeedingChartComponent2 build() {
      // The AppComponent is checked before the view, so with neither set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            PondFeedingContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogFeedingChartComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder fragment(PondFeedingContract.View2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * The six provider classes share one shape. Each stores the AppComponent and, on get(), calls
   * one accessor; if that accessor returns null, it throws NullPointerException with the fixed
   * message.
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
   * The model factory and the presenter factory both receive this provider, and both read the same
   * Application from the AppComponent.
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
