/*
 * Wires a TemTreasureManagerFragment's presenter with Dagger. Its Builder takes a
 * BaseStationContract2.BaseStationView and an AppComponent, and the view is bound directly with
 * InstanceFactory. initialize chains adapters over AppComponent accessors into a cached
 * TemTreasureManagerModel, then combines that model, the bound view and the AppComponent services
 * in TemTreasureManagerPresenterFactory. inject() stores the presenter in the fragment through
 * BaseFragment's member injector.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.BaseStationContract2;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureManagerModel;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureManagerModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreasureManagerPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.TemTreasureManagerPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureManagerFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTemTreasureManagerComponent implements TemTreasureManagerFragmentComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck: created from the repository manager, Gson and Application on the first
   * get(), then reused.
   */
  private Provider<TemTreasureManagerModel> temTreasureManagerModelProvider;

  /**
   * Holds the very view passed to Builder.view(); every get() returns that same object.
   */
  private Provider<BaseStationContract2.BaseStationView> treasureViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private LifecycleProvider lifecycleProvider;

  /**
   * One presenter per component: the first get() creates it, and each later get() returns it
   * again.
   */
  private Provider<TemTreasureManagerPresenter> temTreasureManagerPresenterProvider;

  /**
   * Typed as the interface, so callers can use only view(), appComponent() and build().
   */
  public static TemTreasureManagerFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed by its field's current value, so every assignment must come before the
   * factory that uses it; otherwise that factory receives null. Wrapping in DoubleCheck only
   * defers work until the first get().
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.temTreasureManagerModelProvider =
        dagger.internal.DoubleCheck.provider(
            TemTreasureManagerModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory.create rejects null, but build() has already ensured treasureView is set.
    this.treasureViewProvider = dagger.internal.InstanceFactory.create(builder.treasureView);
    // Not cached: each get() on these calls the matching AppComponent accessor again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.lifecycleProvider = new LifecycleProvider(builder.appComponent);
    this.temTreasureManagerPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            TemTreasureManagerPresenterFactory.create(
                // raw provider: the model is passed where its contract type is expected
                (Provider) temTreasureManagerModelProvider,
                treasureViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                lifecycleProvider));
  }

  /**
   * Resolving the presenter here builds it on the first inject; later injects from this component
   * reuse that instance.
   */
  private TemTreasureManagerFragment injectTemTreasureManagerFragment(
      TemTreasureManagerFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(
        instance, temTreasureManagerPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TemTreasureManagerFragment fragment) {
    injectTemTreasureManagerFragment(fragment);
  }

  /**
   * Private so the only way in is build(), which validates both inputs first.
   */
  private DaggerTemTreasureManagerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Private class returned through builder(); both setters throw NullPointerException on null.
   */
  private static final class Builder implements TemTreasureManagerFragmentComponent.Builder {
    private BaseStationContract2.BaseStationView treasureView;

    private AppComponent appComponent;

    /**
     * Stores the view that later becomes the single instance behind treasureViewProvider.
     */
    @Override
    public Builder view(BaseStationContract2.BaseStationView view) {
      this.treasureView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The AppComponent is checked before the view, so if neither was set the message names
     * AppComponent; each message is the type's canonical name followed by " must be set".
     */
    @Override
    public TemTreasureManagerFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (treasureView == null) {
        throw new IllegalStateException(
            BaseStationContract2.BaseStationView.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerTemTreasureManagerComponent(this);
    }
  }

  /**
   * Exposes appComponent.repositoryManager() without storing it, so each get() re-queries the
   * AppComponent and turns a null result into a NullPointerException with the given message. The
   * other adapters apply the same pattern to their own accessors.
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
   * Read by both the model factory and the presenter factory.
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
   * Supplies appComponent.appManager(), the presenter factory's last input.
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
