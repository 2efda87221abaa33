/*
 * Implements ThrowerSettingFragmentComponent as a plain class: the builder takes an AppComponent
 * and a VideoUploadContract.VideoUploadView, initialize turns AppComponent's services into
 * providers, and ThrowerSettingModel and ThrowerSettingPresenter are built on first use and then
 * cached. inject stores the cached presenter in the fragment's presenter field. All injections
 * through one component share one presenter and one model, while a new component starts fresh.
 * Each AppComponent service is fetched again on every get, and a null result raises
 * NullPointerException.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerSettingModel;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerSettingModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerSettingPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ThrowerSettingPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerSettingFragment;

import javax.inject.Provider;

import app.contract.VideoUploadContract;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThrowerSettingComponent implements ThrowerSettingFragmentComponent {
  /**
   * Supplies IRepositoryManager, consumed only by the model factory.
   */
  private RepositoryManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model, created the first time the presenter is built.
   */
  private Provider<ThrowerSettingModel> throwerSettingModelProvider;

  private Provider<VideoUploadContract.VideoUploadView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Supplies AppManager, consumed only by the presenter factory.
   */
  private AppManagerProvider appLifecycleProvider;

  private Provider<ThrowerSettingPresenter> throwerSettingPresenterProvider;

  /**
   * Private; Builder.build calls it only after confirming both inputs are present.
   */
  private ThrowerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static ThrowerSettingFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The sequence is required because each factory call reads the provider fields at that instant;
   * the model needs its three providers assigned first, and the presenter needs all six, or they
   * would receive null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck turns the factory into a once-only source: the first get builds
    // ThrowerSettingModel and later gets return it.
    this.throwerSettingModelProvider = DoubleCheck.provider(ThrowerSettingModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // The builder already rejected a null view, so this provider always returns that same view
    // object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycleProvider = new AppManagerProvider(builder.appComponent);
    // Built from the cached model provider, so the presenter works with this component's single
    // model.
    this.throwerSettingPresenterProvider = DoubleCheck.provider(ThrowerSettingPresenterFactory.create((Provider) throwerSettingModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appLifecycleProvider));
  }

  private ThrowerSettingFragment injectFragment(ThrowerSettingFragment instance) {
    // The first inject creates the presenter and model; later calls reuse them.
    BaseFragment_MembersInjector.injectMPresenter(instance, (ThrowerSettingPresenter) throwerSettingPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ThrowerSettingFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements ThrowerSettingFragmentComponent.Builder {
    private AppComponent appComponent;

    private VideoUploadContract.VideoUploadView view;

    @Override
    public ThrowerSettingFragmentComponent build() {
      // Checks run in order: with neither input set, the message names AppComponent; with only
      // appComponent set, it names VideoUploadContract.VideoUploadView.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(view == null) {
        throw new IllegalStateException(VideoUploadContract.VideoUploadView.class.getCanonicalName() + " must be set");
      }
      return new ThrowerSettingComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(VideoUploadContract.VideoUploadView view) {
      // Null fails here immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager to Provider with no caching; every get re-asks
   * AppComponent and a null answer throws NullPointerException with this message, as in the five
   * providers below.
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
   * One instance of this provider is shared by the model factory and the presenter factory.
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
   * Feeds appLifecycleProvider, which only the presenter factory uses.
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
