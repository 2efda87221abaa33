/*
 * Assembles the objects a CommonAgentWebFragment needs and injects its presenter. The builder
 * takes an AppComponent and a view object, and it refuses to build unless both are set. initialize
 * then links providers together: AppComponent adapters feed a cached model factory, and the model,
 * the view and further adapters feed a cached presenter factory. Callers reach the builder only
 * through FragmentComponent.Builder. inject fetches the presenter when it is first needed and
 * stores it on the fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.mvp.model.CommonAgentWebModel;
import com.dalribex.multiuseryu2le.mvp.model.CommonAgentWebModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.CommonAgentWebPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.CommonAgentWebPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.CommonAgentWebFragment;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BaseMvpFragmentMembersInjector;

import app.contract.CommonAgentWebContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommonAgentWebComponent implements FragmentComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck-wrapped, so the model is built on the first get() and the same instance is
   * returned for every later request from this component.
   */
  private Provider<CommonAgentWebModel> commonAgentWebModelProvider;

  private Provider<CommonAgentWebContract.CommonAgentWebModule> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppLifecyclesProvider appLifecyclesProvider;

  /**
   * Also DoubleCheck-wrapped, so one component instance yields one presenter however many times
   * inject runs.
   */
  private Provider<CommonAgentWebPresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, after it has checked both inputs, so initialize never sees a
   * null field.
   */
  private DaggerCommonAgentWebComponent(Builder builder) {
    initialize(builder);

  }

  public static FragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider objects passed to it, so every provider is assigned before the
   * line that hands it on. Moving a line above its dependency would give that factory a null
   * provider.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.commonAgentWebModelProvider =
        DoubleCheck.provider(
            CommonAgentWebModel_Factory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The view is the object passed to commonAgentWebModule. No module factory is involved.
    this.viewProvider = InstanceFactory.create(builder.commonAgentWebModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecyclesProvider = new AppLifecyclesProvider(builder.appComponent);
    // Nothing is constructed here; the presenter is first created when inject calls
    // presenterProvider.get().
    this.presenterProvider =
        DoubleCheck.provider(
            CommonAgentWebPresenterFactory.create(
                (Provider) commonAgentWebModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecyclesProvider));
  }

  /**
   * Fetches the presenter, which is created on first use and cached afterwards, stores it on the
   * fragment through BaseMvpFragmentMembersInjector, and returns the same fragment.
   */
  private CommonAgentWebFragment injectCommonAgentWebFragment(CommonAgentWebFragment instance) {
    BaseMvpFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Example: injecting two fragments through one component gives both the same presenter, while a
   * second built component creates its own.
   */
  @Override
  public void inject(CommonAgentWebFragment commonAgentWebFragment) {
    injectCommonAgentWebFragment(commonAgentWebFragment);
  }

  /**
   * Private, so callers see only FragmentComponent.Builder from builder(). initialize reads its
   * fields once, so setter calls made afterwards do not affect a component already built.
   */
  private static final class Builder implements FragmentComponent.Builder {
    private CommonAgentWebContract.CommonAgentWebModule commonAgentWebModule;

    private AppComponent appComponent;

    /**
     * Checks AppComponent before the view, so when both are missing the exception names
     * AppComponent.
     */
    @Override
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (commonAgentWebModule == null) {
        throw new IllegalStateException(
            CommonAgentWebContract.CommonAgentWebModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonAgentWebComponent(this);
    }

    @Override
    public Builder commonAgentWebModule(CommonAgentWebContract.CommonAgentWebModule module) {
      // Preconditions.checkNotNull throws NullPointerException for null here, so build()'s checks
      // only catch a setter that was never called.
      this.commonAgentWebModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() to a Provider without caching: every get() asks
   * AppComponent again, and a null result throws NullPointerException with the given message.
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
   * The same bridge for gson(), which is passed to the model factory.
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
   * Bridges application(); both the model factory and the presenter factory use it.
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
   * Bridges rxErrorHandler(), which only the presenter uses.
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
   * Bridges imageLoader(), which only the presenter uses.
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
   * Bridges appManager(), the sixth presenter input.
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
