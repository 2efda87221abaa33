/*
 * Assembles the objects a LogMedicitonManagerFragment needs and injects its presenter. The builder
 * must be given a LogMedicineManagerModule and an AppComponent. The constructor's initialize then
 * links providers in order: AppComponent adapters produce a cached LogMedicitonManagerModel, and a
 * module-based factory turns it into the cached MedictonLogContract.Model. A second module-based
 * factory supplies the cached view, and both feed a cached presenter factory together with further
 * AppComponent adapters. inject asks for the presenter and stores it on the fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.di.module.LogMedicineManagerModule;
import com.dalribex.multiuseryu2le.di.module.LogMedicitonManagerModelFactory;
import com.dalribex.multiuseryu2le.di.module.LogMedicitonManagerBindingFactory;
import com.dalribex.multiuseryu2le.mvp.model.LogMedicitonManagerModel;
import com.dalribex.multiuseryu2le.mvp.model.LogMedicitonManagerModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.LogMedicitonManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.LogMedicitonManagerPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogMedicitonManagerFragment;

import app.contract.MedictonLogContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLogMedicitonManagerComponent implements LogMedicitonManagerComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model, built on first request; later requests on this component get the same
   * object.
   */
  private Provider<LogMedicitonManagerModel> logMedicitonManagerModelProvider;

  /**
   * Contract-typed model, cached. Its factory takes the module instance plus the concrete model
   * provider, so it depends on the provider assigned just above it.
   */
  private Provider<MedictonLogContract.Model> contractModelProvider;

  /**
   * Cached view supplied by the module through LogMedicitonManagerBindingFactory; the presenter
   * receives this one object on every request.
   */
  private Provider<MedictonLogContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppLifecyclesProvider appLifecyclesProvider;

  /**
   * Cached, so each component instance holds at most one presenter.
   */
  private Provider<LogMedicitonManagerPresenter> presenterProvider;

  /**
   * Reached only from Builder.build(), which guarantees that neither builder field is null.
   */
  private DaggerLogMedicitonManagerComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required. The model factory needs the three adapters, the contract-model factory
   * needs the model provider, and the presenter factory needs everything before it. Because each
   * factory stores the provider references it is given, an unassigned field passed early would be
   * stored as null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.logMedicitonManagerModelProvider =
        DoubleCheck.provider(
            LogMedicitonManagerModel_Factory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Reads builder.logMedicitonManagerModule, the same module instance that the view factory
    // below receives.
    this.contractModelProvider =
        DoubleCheck.provider(
            LogMedicitonManagerModelFactory.create(
                builder.logMedicitonManagerModule, logMedicitonManagerModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            LogMedicitonManagerBindingFactory.create(builder.logMedicitonManagerModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecyclesProvider = new AppLifecyclesProvider(builder.appComponent);
    // Building this provider creates nothing yet; the presenter comes into being on the first
    // presenterProvider.get().
    this.presenterProvider =
        DoubleCheck.provider(
            LogMedicitonManagerPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecyclesProvider));
  }

  /**
   * Gets the presenter from the cached provider, creating it on the first call, hands it to
   * BaseFragment_MembersInjector.injectMPresenter, and returns the same fragment.
   */
  private LogMedicitonManagerFragment injectLogMedicitonManagerFragment(
      LogMedicitonManagerFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Example: calling inject on fragments X and Y through one component gives X and Y the same
   * presenter; a freshly built component gives a different one.
   */
  @Override
  public void inject(LogMedicitonManagerFragment fragment) {
    injectLogMedicitonManagerFragment(fragment);
  }

  /**
   * It can be created only via builder(), because its constructor is private. The component copies
   * the references it needs when it is constructed, so changing the builder afterwards has no
   * effect on it.
   */
  public static final class Builder {
    private LogMedicineManagerModule logMedicitonManagerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates the module first and AppComponent second, and throws IllegalStateException naming
     * whichever is checked first and missing.
     */
    public LogMedicitonManagerComponent build() {
      if (logMedicitonManagerModule == null) {
        throw new IllegalStateException(
            LogMedicineManagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogMedicitonManagerComponent(this);
    }

    /**
     * The field is typed LogMedicineManagerModule; a null argument throws NullPointerException
     * here, not later in build().
     */
    public Builder logMedicitonManagerModule(
        LogMedicineManagerModule logMedicitonManagerModule) {
      this.logMedicitonManagerModule = Preconditions.checkNotNull(logMedicitonManagerModule);
      return this;
    }

    /**
     * Also null-checked on entry, so build() can only fail for a setter that was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Supplies AppComponent.repositoryManager() on each get() with no caching of its own; a null
   * return is turned into a NullPointerException with the given message.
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
   * The same pattern for gson(), which the model factory uses.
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
   * Supplies application() to both the model factory and the presenter factory.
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
   * Supplies rxErrorHandler() to the presenter factory.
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
   * Supplies imageLoader() to the presenter factory.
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
   * Supplies appManager(), the last argument of the presenter factory.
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
