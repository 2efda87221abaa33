/*
 * Wires a MoreFragment's presenter with Dagger. A Builder takes a MoreModule and an AppComponent,
 * and build() checks both before initialize chains the providers. Adapters over AppComponent
 * accessors feed MoreModelFactory, and the module-package MorePresenterFactory wraps that model as
 * AlibabaConfigContract's model. MoreViewFactory takes the contract view from the module, and the
 * presenter-package MorePresenterFactory combines everything into a MorePresenter. inject() then
 * stores that presenter in the fragment through BaseFragment's member injector.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.AlibabaConfigContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.di.module.MoreModule;
import com.dalribex.multiuseryu2le.di.module.MoreViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.MoreModel;
import com.dalribex.multiuseryu2le.mvp.model.MoreModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.MorePresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.MorePresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMoreFragmentComponent implements MoreFragmentComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck: built from the repository manager, Gson and Application on the first
   * get(), then reused.
   */
  private Provider<MoreModel> moreModelProvider;

  /**
   * AlibabaConfigContract model obtained from the module and the cached MoreModel, cached so the
   * module is asked at most once.
   */
  private Provider<AlibabaConfigContract.AlibabaConfigModel> contractModelProvider;

  /**
   * Contract view from the module, cached after the first get().
   */
  private Provider<AlibabaConfigContract.AlibabaConfigView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private LifecycleProvider lifecycleProvider;

  /**
   * One presenter per component: the first get() creates it, and every later get() returns that
   * same instance.
   */
  private Provider<MorePresenter> morePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is passed to later factories by value at the moment of the call, so reordering
   * these assignments would feed null into a factory. The model must precede the contract model,
   * and all six presenter inputs must exist before the final step.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.moreModelProvider =
        dagger.internal.DoubleCheck.provider(
            MoreModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Fully qualified because two classes named MorePresenterFactory are in play; this one, from
    // the module package, yields the contract model from moreModule and the MoreModel.
    this.contractModelProvider =
        dagger.internal.DoubleCheck.provider(
            com.dalribex.multiuseryu2le.di.module.MorePresenterFactory.create(
                builder.moreModule, moreModelProvider));
    this.contractViewProvider =
        dagger.internal.DoubleCheck.provider(MoreViewFactory.create(builder.moreModule));
    // Not cached: each get() on these calls the AppComponent accessor anew.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.lifecycleProvider = new LifecycleProvider(builder.appComponent);
    // This MorePresenterFactory is the presenter-package one, which builds the MorePresenter
    // itself.
    this.morePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            com.dalribex.multiuseryu2le.mvp.presenter.MorePresenterFactory.create(
                contractModelProvider,
                contractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                lifecycleProvider));
  }

  /**
   * Getting the presenter here creates it on the first inject; later injects from this component
   * reuse it.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, morePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MoreFragment fragment) {
    injectMoreFragment(fragment);
  }

  /**
   * Private so a component exists only after Builder.build() has validated its inputs.
   */
  private DaggerMoreFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Both setters throw NullPointerException for a null argument, and build() throws
   * IllegalStateException for any input never set.
   */
  public static final class Builder {
    private MoreModule moreModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder moreModule(MoreModule moreModule) {
      this.moreModule = dagger.internal.Preconditions.checkNotNull(moreModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so if both are missing the message names
     * MoreModule.
     */
    public MoreFragmentComponent build() {
      if (moreModule == null) {
        throw new IllegalStateException(MoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreFragmentComponent(this);
    }
  }

  /**
   * Wraps appComponent.repositoryManager(); it holds no copy, so every get() re-queries the
   * AppComponent, and a null result becomes a NullPointerException with the given message. The
   * adapters below repeat this for their own accessors.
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
