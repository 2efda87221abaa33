/*
 * Wires a JuniorTemTreasureFragment to its presenter. initialize adapts each AppComponent accessor
 * into a Provider, feeds the repository manager, Gson and Application providers into a memoized
 * model provider, and combines that model, the view given to the Builder and the remaining
 * providers into a memoized presenter provider. inject passes presenter.get() to
 * BaseFragment_MembersInjector, so the first injection builds the presenter and later injections
 * through the same component instance receive that same object. Instances come only from
 * builder(), whose build() requires both the AppComponent and the view.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.TerminalContract;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.JuniorTemTreasureModel;
import com.dalribex.multiuseryu2le.mvp.model.JuniorTemTreasureModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorTemTreasurePresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.JuniorTemTreasurePresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorTemTreasureFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JuniorTemTreasureComponent2 implements JuniorTemTreasureComponent {
  private ApplicationFactory applicationFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private GsonFactory gsonFactory;

  /**
   * Wraps the exact view instance handed to the Builder; get() returns that object rather than
   * building one.
   */
  private Provider<TerminalContract.View2> view;

  /**
   * Memoized: the model is created on the first get() and reused for the life of this component.
   */
  private Provider<JuniorTemTreasureModel> model;

  private AppLifecycleFactory appLifecycleFactory;

  private RepositoryManagerFactory repositoryManagerFactory;

  private RxErrorHandlerFactory rxErrorHandlerFactory;

  private Provider<JuniorTemTreasurePresenter> presenter;

  /**
   * Private, so a component is only made by Builder.build() after its required inputs are checked.
   */
  private JuniorTemTreasureComponent2(Builder builder) {
    initialize(builder);
  }

  public static JuniorTemTreasureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed to a factory that needs it, because the field's
   * value at that moment is what the factory receives; reordering these lines would hand null to
   * the model or presenter factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerFactory = new RepositoryManagerFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    // No AppComponent accessor runs here; the factories below query AppComponent only when get()
    // is called.
    this.model =
        DoubleCheck.provider(
            JuniorTemTreasureModelFactory.create(
                repositoryManagerFactory, gsonFactory, applicationFactory));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appLifecycleFactory = new AppLifecycleFactory(builder.appComponent);
    // Only providers are passed, so no presenter or model exists until the first inject call.
    this.presenter =
        DoubleCheck.provider(
            JuniorTemTreasurePresenterFactory.create(
                (Provider) model,
                view,
                rxErrorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appLifecycleFactory));
  }

  /**
   * Returns the instance only for chaining; inject ignores it.
   */
  private JuniorTemTreasureFragment injectFragment(JuniorTemTreasureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(JuniorTemTreasureFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Calls component.application() anew on each get() without caching, and turns a null result into
   * a NullPointerException with the given message; the five factories below do the same for their
   * own accessor.
   */
  private static class ApplicationFactory implements Provider<Application> {
    private final AppComponent component;

    ApplicationFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppLifecycleFactory implements Provider<AppManager> {
    private final AppComponent component;

    AppLifecycleFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements Provider<Gson> {
    private final AppComponent component;

    GsonFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null at once with NullPointerException; build() throws IllegalStateException
   * for any input never set, so a component cannot be built without both.
   */
  private static final class Builder implements JuniorTemTreasureComponent.Builder {
    private AppComponent appComponent;

    private TerminalContract.View2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TerminalContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public JuniorTemTreasureComponent build() {
      // AppComponent is checked first, so if neither input was set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TerminalContract.View2.class.getCanonicalName() + " must be set");
      }
      return new JuniorTemTreasureComponent2(this);
    }
  }
}
