/*
 * Wires an EZVideoListActivity's presenter with Dagger. A Builder collects an EZVideoListModule
 * and an AppComponent, and build() checks both before the private constructor runs initialize.
 * initialize chains providers: adapters over AppComponent accessors feed the model factory, the
 * module turns that model into the VideoTokenContract model and supplies the contract view, and
 * these plus the error handler, image loader, Application and AppManager feed the presenter
 * factory. inject() asks the presenter provider for an instance and stores it in the activity
 * through BaseActivity's member injector.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.VideoTokenContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.di.module.EZVideoListModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.EZVideoListModule;
import com.dalribex.multiuseryu2le.di.module.EZVideoListViewProviderFactory;
import com.dalribex.multiuseryu2le.mvp.model.EZVideoListModel;
import com.dalribex.multiuseryu2le.mvp.model.EZVideoListModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.EZVideoListPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.EZVideoListPresenter_Factory;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEZVideoListComponent implements EZVideoListComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the model is built from the repository manager, Gson and
   * Application on the first get() and reused for this component's lifetime.
   */
  private Provider<EZVideoListModel> eZVideoListModelProvider;

  /**
   * The module's VideoTokenContract model, derived from the cached EZVideoListModel; it is cached
   * too, so the module is asked for it at most once per component.
   */
  private Provider<VideoTokenContract.VideoTokenModel> contractModelProvider;

  /**
   * Contract view taken from the module and cached, so every later get() returns the first view
   * the module supplied.
   */
  private Provider<VideoTokenContract.VideoTokenView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private LifecycleProvider lifecycleProvider;

  /**
   * Scoped presenter: the first get() builds it and later calls return the same object, so
   * injecting two activities with one component hands both the same presenter.
   */
  private Provider<EZVideoListPresenter> eZVideoListPresenterProvider;

  /**
   * Only way to start a component, since Builder's constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by its field's current value, so an assignment moved
   * below its first use would pass null into that factory. The adapters must come before the model
   * factory, and both contract providers before the presenter factory. DoubleCheck defers its
   * delegate until the first get(), so wrapping a provider here does not yet call it.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.eZVideoListModelProvider =
        dagger.internal.DoubleCheck.provider(
            EZVideoListModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Reads builder.eZVideoListModule, which build() has already checked for null.
    this.contractModelProvider =
        dagger.internal.DoubleCheck.provider(
            EZVideoListModelProviderFactory.create(
                builder.eZVideoListModule, eZVideoListModelProvider));
    this.contractViewProvider =
        dagger.internal.DoubleCheck.provider(EZVideoListViewProviderFactory.create(builder.eZVideoListModule));
    // These three are not cached: each get() calls the matching AppComponent accessor again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.lifecycleProvider = new LifecycleProvider(builder.appComponent);
    this.eZVideoListPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            EZVideoListPresenter_Factory.create(
                contractModelProvider,
                contractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                lifecycleProvider));
  }

  /**
   * Resolving the presenter here builds it on the first inject; later injects from the same
   * component reuse that instance.
   */
  private EZVideoListActivity injectEZVideoListActivity(EZVideoListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, eZVideoListPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(EZVideoListActivity activity) {
    injectEZVideoListActivity(activity);
  }

  /**
   * Private so instances come only from Builder.build(), after both inputs are checked.
   */
  private DaggerEZVideoListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Holds the two required inputs; each setter rejects null at once with a NullPointerException,
   * and build() rejects any input never set.
   */
  public static final class Builder {
    private EZVideoListModule eZVideoListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder eZVideoListModule(EZVideoListModule eZVideoListModule) {
      this.eZVideoListModule = dagger.internal.Preconditions.checkNotNull(eZVideoListModule);
      return this;
    }

    /**
     * Supplies the AppComponent that every adapter provider below reads from; it must be called
     * before build().
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so with both inputs missing the exception names
     * EZVideoListModule; each message is the missing type's canonical name followed by " must be
     * set".
     */
    public EZVideoListComponent build() {
      if (eZVideoListModule == null) {
        throw new IllegalStateException(EZVideoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEZVideoListComponent(this);
    }
  }

  /**
   * Exposes appComponent.repositoryManager() as a Provider. It stores no instance, so each get()
   * asks the AppComponent again, and a null result becomes a NullPointerException with the given
   * message. Each adapter below follows the same pattern for its own accessor.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used twice, by the model factory and by the presenter factory; each of them reads the
   * Application through this same adapter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from appComponent.appManager(), passed as the presenter factory's last
   * argument.
   */
  private static class LifecycleProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    LifecycleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
