/*
 * Implements FeedingTimedTurnFragmentComponent as a plain class: Builder collects an AppComponent
 * and a TimedTurnModule, and initialize chains AppComponent services into a cached TimedTurnModel,
 * passes that through the module to get the UploadContract.Model, takes the View2 from the module
 * too, and feeds both into a cached TimedTurnPresenter. inject then stores that presenter in the
 * fragment. Here the view comes from the module rather than from a builder argument, and the
 * presenter receives the module-provided model instead of TimedTurnModel directly. Every object in
 * the chain is created at most once per component instance.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.TimedTurnModule;
import com.dalribex.multiuseryu2le.di.module.TimedTurnModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.ProfileViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.TimedTurnPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FeedingTimedTurnFragment;

import javax.inject.Provider;

import app.contract.UploadContract;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 功能：FeedingTimedTurnFragment 的依赖注入组件
 */
public final class TimedTurnComponent implements FeedingTimedTurnFragmentComponent {
  private RepositoryManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model, cached per component; used only as input to the module's model binding.
   */
  private Provider<TimedTurnModel> timedTurnModelProvider;

  /**
   * The model as the contract type, produced by TimedTurnModule from the cached TimedTurnModel and
   * itself cached, so the presenter always gets one object.
   */
  private Provider<UploadContract.Model> modelProvider;

  /**
   * View obtained from the module through ProfileViewFactory and cached after the first get.
   */
  private Provider<UploadContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appLifecycleProvider;

  private Provider<TimedTurnPresenter> timedTurnPresenterProvider;

  private TimedTurnComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the concrete Builder, so callers can reach initialize and timedTurnModule directly.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because factories capture field values when called: timedTurnModelProvider must
   * exist before modelProvider, and all six inputs before the presenter line, or the factories
   * would receive null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.timedTurnModelProvider = DoubleCheck.provider(TimedTurnModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck caches the module's result, so the module's model binding runs at most once per
    // component even if several consumers ask for it.
    this.modelProvider = DoubleCheck.provider(TimedTurnModelProviderFactory.create(builder.timedTurnModule, timedTurnModelProvider));
    this.viewProvider = DoubleCheck.provider(ProfileViewFactory.create(builder.timedTurnModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycleProvider = new AppManagerProvider(builder.appComponent);
    this.timedTurnPresenterProvider = DoubleCheck.provider(TimedTurnPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appLifecycleProvider));
  }

  private FeedingTimedTurnFragment injectFragment(FeedingTimedTurnFragment instance) {
    // The first call builds model and presenter; injecting another fragment with the same
    // component reuses that presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, (TimedTurnPresenter) timedTurnPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FeedingTimedTurnFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Public class with a private constructor, so builder() is the only way to obtain one.
   */
  public static final class Builder {
    private TimedTurnModule timedTurnModule;

    private AppComponent appComponent;

    /**
     * Despite its name, this only records the AppComponent; the component's own initialize runs
     * later, from its constructor.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FeedingTimedTurnFragmentComponent build() {
      // The module is checked first, so with neither input set the exception names
      // TimedTurnModule; both must be set.
      if (timedTurnModule == null) {
        throw new IllegalStateException(TimedTurnModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TimedTurnComponent(this);
    }

    public Builder timedTurnModule(TimedTurnModule timedTurnModule) {
      // Null is rejected at once with NullPointerException rather than at build.
      this.timedTurnModule = Preconditions.checkNotNull(timedTurnModule);
      return this;
    }

    private Builder() {
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to Provider without caching: each get calls AppComponent
   * again and throws NullPointerException with this message on null; the five providers below
   * repeat this for their own service.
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
   * Shared: the model factory and the presenter factory each receive this single provider.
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
   * Backs appLifecycleProvider, which only the presenter factory uses.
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
