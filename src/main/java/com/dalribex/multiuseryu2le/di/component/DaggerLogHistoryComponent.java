/*
 * Assembles the objects a LogHistoryFragment needs and injects its presenter. Builder.build()
 * requires a LogHistoryModule and an AppComponent. initialize wires AppComponent adapters into a
 * cached LogHistoryModel and passes that model through a module-based factory to get the
 * DailyLogContract.Model. It also takes the view from the module and combines all of these with
 * more AppComponent adapters in a cached presenter factory. inject reads the presenter on demand,
 * so it is created on the first inject and shared by later ones.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.di.module.LogHistoryModule;
import com.dalribex.multiuseryu2le.di.module.LogHistoryViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.LogHistoryModel;
import com.dalribex.multiuseryu2le.mvp.model.LogHistoryModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.LogHistoryPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.LogHistoryPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogHistoryFragment;

import app.contract.DailyLogContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLogHistoryComponent implements LogHistoryComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached: one LogHistoryModel per component, built on first request.
   */
  private Provider<LogHistoryModel> logHistoryModelProvider;

  /**
   * A cached, contract-typed model whose factory receives the module instance and the
   * LogHistoryModel provider, not AppComponent directly.
   */
  private Provider<DailyLogContract.Model> contractModelProvider;

  /**
   * A cached view taken from the module, so the same view object reaches the presenter however
   * often it is requested.
   */
  private Provider<DailyLogContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppLifecyclesProvider appLifecyclesProvider;

  private Provider<LogHistoryPresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, after both required inputs have passed their null checks.
   */
  private DaggerLogHistoryComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order. Each factory stores the providers handed to it, so a
   * provider used as an argument must already be assigned, or the factory would hold null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.logHistoryModelProvider =
        DoubleCheck.provider(LogHistoryModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // This factory and the view factory below receive the same module instance from the builder.
    this.contractModelProvider =
        DoubleCheck.provider(
            com.dalribex.multiuseryu2le.di.module.LogHistoryPresenterFactory.create(
                builder.logHistoryModule, logHistoryModelProvider));
    this.viewProvider =
        DoubleCheck.provider(LogHistoryViewFactory.create(builder.logHistoryModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecyclesProvider = new AppLifecyclesProvider(builder.appComponent);
    // No object is created yet; the first presenterProvider.get() in inject builds the presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            LogHistoryPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecyclesProvider));
  }

  /**
   * Takes the cached presenter, building it on the first call, assigns it through
   * BaseFragment_MembersInjector.injectMPresenter, then returns the fragment.
   */
  private LogHistoryFragment injectLogHistoryFragment(LogHistoryFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Example: two inject calls on one component give both fragments one shared presenter, while a
   * component from a second build() would create another.
   */
  @Override
  public void inject(LogHistoryFragment fragment) {
    injectLogHistoryFragment(fragment);
  }

  /**
   * The constructor is private, so builder() is the only way to get one. The built component keeps
   * the references read at construction, so later setter calls do not alter it.
   */
  public static final class Builder {
    private LogHistoryModule logHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so with both missing the exception names
     * LogHistoryModule.
     */
    public LogHistoryComponent build() {
      if (logHistoryModule == null) {
        throw new IllegalStateException(
            LogHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogHistoryComponent(this);
    }

    public Builder logHistoryModule(LogHistoryModule logHistoryModule) {
      // Null is rejected here with NullPointerException, before build() is reached.
      this.logHistoryModule = Preconditions.checkNotNull(logHistoryModule);
      return this;
    }

    /**
     * Stores the required AppComponent and nothing more; the component's wiring happens later, in
     * the private initialize(Builder) called by the constructor.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts repositoryManager() from AppComponent with no caching: each get() asks again, and a
   * null answer becomes a NullPointerException carrying the message.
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
   * The same adapter for gson(), consumed by the model factory.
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
   * Adapts application(), which both the model factory and the presenter factory share.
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
   * Adapts rxErrorHandler() for the presenter.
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
   * Adapts imageLoader() for the presenter.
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
   * Adapts appManager(), the presenter's last input.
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
