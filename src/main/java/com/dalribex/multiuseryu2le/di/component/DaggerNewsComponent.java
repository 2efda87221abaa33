/*
 * Wires a NewsFragment's presenter with Dagger. Unlike the module-based components, the view is
 * handed straight to the Builder and bound with InstanceFactory. initialize chains AppComponent
 * adapters into a cached NewsModel, then passes that model, the bound view and the AppComponent
 * services to NewsPresenterFactory. inject() stores the resulting presenter in the fragment
 * through BaseFragment's member injector.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.NewsContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalribex.multiuseryu2le.mvp.model.NewsModel;
import com.dalribex.multiuseryu2le.mvp.model.NewsModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.NewsPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.NewsPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.NewsFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsComponent implements NewsFragmentComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Built on the first get() from the repository manager, Gson and Application, then reused for
   * this component's lifetime.
   */
  private Provider<NewsModel> newsModelProvider;

  /**
   * Holds the exact view given to the Builder; every get() returns that same object.
   */
  private Provider<NewsContract.NewsView> newsViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private LifecycleProvider lifecycleProvider;

  /**
   * DoubleCheck caches the presenter, so every fragment injected by one component gets the same
   * presenter.
   */
  private Provider<NewsPresenter> newsPresenterProvider;

  /**
   * Returns the interface type, so callers see only the NewsFragmentComponent.Builder methods.
   */
  public static NewsFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive each field's value at the time of the call, so every provider must be
   * assigned before it is passed on; moving one down would pass null. InstanceFactory.create
   * rejects a null view, which build() has already ruled out.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.newsModelProvider =
        dagger.internal.DoubleCheck.provider(
            NewsModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    this.newsViewProvider = dagger.internal.InstanceFactory.create(builder.newsView);
    // Uncached adapters: each get() calls the AppComponent accessor again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.lifecycleProvider = new LifecycleProvider(builder.appComponent);
    this.newsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            NewsPresenterFactory.create(
                // raw provider: the model is passed where its contract type is expected
                (Provider) newsModelProvider,
                newsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                lifecycleProvider));
  }

  /**
   * The first inject builds the presenter, and later injects from this component reuse it.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  /**
   * Private so a component is created only by build(), after both inputs are checked.
   */
  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Private class reached only through builder(); its setters throw NullPointerException for null
   * arguments.
   */
  private static final class Builder implements NewsFragmentComponent.Builder {
    private NewsContract.NewsView newsView;

    private AppComponent appComponent;

    @Override
    public Builder newsView(NewsContract.NewsView view) {
      this.newsView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The AppComponent is checked before the view, so with both missing the message names
     * AppComponent; each message is the missing type's canonical name followed by " must be set".
     */
    @Override
    public NewsFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (newsView == null) {
        throw new IllegalStateException(
            NewsContract.NewsView.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }
  }

  /**
   * Wraps appComponent.repositoryManager() without keeping a copy, so each get() asks again and
   * turns a null result into a NullPointerException with the given message. The adapters below
   * repeat this for their own accessors.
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
   * Feeds both the model factory and the presenter factory.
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
