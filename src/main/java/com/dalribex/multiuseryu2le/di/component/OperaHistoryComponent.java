/*
 * Implements OperaHistoryFragmentComponent as a plain class: a builder collects the AppComponent
 * and the view, initialize turns AppComponent's services into small providers, and the model and
 * presenter are built on demand and cached. Injecting a fragment asks the presenter provider for
 * its instance and stores it in the fragment's presenter field. Because model and presenter are
 * held by DoubleCheck, every inject on one component instance shares the same presenter and model,
 * while a new component yields new ones. The AppComponent services are fetched again on each get
 * and must not be null.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.OperaHistoryModel;
import com.dalribex.multiuseryu2le.mvp.model.OperaHistoryModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.OperaHistoryPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.OperaHistoryPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.OperaHistoryFragment;

import javax.inject.Provider;

import app.contract.OperaHistoryContract;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OperaHistoryComponent implements OperaHistoryFragmentComponent {
  /**
   * Supplies IRepositoryManager; only the model factory receives it.
   */
  private RepositoryManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<OperaHistoryModel> operaHistoryModelProvider;

  private Provider<OperaHistoryContract.OperaHistoryView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Supplies AppManager; only the presenter factory receives it.
   */
  private AppManagerProvider appLifecycleProvider;

  private Provider<OperaHistoryPresenter> operaHistoryPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private OperaHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static OperaHistoryFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they are at that moment, so a
   * provider must be assigned before any factory that takes it; moving the model line above the
   * three AppComponent providers would hand that factory nulls.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a lazy per-component singleton: the first get runs the factory,
    // later gets return that same object.
    this.operaHistoryModelProvider = DoubleCheck.provider(OperaHistoryModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // The view was null-checked in the builder, so this provider returns that exact object on
    // every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycleProvider = new AppManagerProvider(builder.appComponent);
    this.operaHistoryPresenterProvider = DoubleCheck.provider(OperaHistoryPresenterFactory.create((Provider) operaHistoryModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appLifecycleProvider));
  }

  private OperaHistoryFragment injectFragment(OperaHistoryFragment instance) {
    // The first call creates the presenter, and with it the model; later injections through this
    // component reuse both.
    BaseFragment_MembersInjector.injectMPresenter(instance, (OperaHistoryPresenter) operaHistoryPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(OperaHistoryFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements OperaHistoryFragmentComponent.Builder {
    private AppComponent appComponent;

    private OperaHistoryContract.OperaHistoryView view;

    @Override
    public OperaHistoryFragmentComponent build() {
      // Both inputs are required; for example, calling build after setting only appComponent
      // throws IllegalStateException naming OperaHistoryContract.OperaHistoryView.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(view == null) {
        throw new IllegalStateException(OperaHistoryContract.OperaHistoryView.class.getCanonicalName() + " must be set");
      }
      return new OperaHistoryComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder operaHistoryModule(OperaHistoryContract.OperaHistoryView view) {
      // Despite the module-style method name, this stores the view; null is rejected at once with
      // NullPointerException instead of at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to Provider without caching, so each get asks
   * AppComponent again and throws NullPointerException with this message if the answer is null;
   * the five providers below follow the same pattern.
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
   * Shared by both factories: the model and the presenter each receive this same provider.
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
