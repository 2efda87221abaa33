/*
 * Wires a RegisterActivity to its presenter. initialize adapts each AppComponent accessor into a
 * Provider, builds a memoized model from the repository manager, Gson and Application providers,
 * and then derives two memoized providers from the RegisterModule given to the Builder: a
 * UserContract.Model from the module plus the model, and a UserContract.View2 from the module
 * alone. Those two and four AppComponent-backed providers feed a memoized presenter, which inject
 * hands to BaseActivity_MembersInjector, so repeated injections through one component share one
 * presenter.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.UserContract;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.RegisterModule;
import com.dalribex.multiuseryu2le.di.module.RegisterViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.RegisterModel;
import com.dalribex.multiuseryu2le.mvp.model.RegisterModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.RegisterPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.RegisterPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterComponent2 implements RegisterComponent {
  private ApplicationFactory applicationFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private GsonFactory gsonFactory;

  private Provider<RegisterModel> model;

  /**
   * Holds a UserContract.Model, not a view, produced from the RegisterModule and the RegisterModel
   * provider.
   */
  private Provider<UserContract.Model> view;

  /**
   * Holds the UserContract.View2 that the RegisterModule supplies; nothing else feeds it.
   */
  private Provider<UserContract.View2> dataSource;

  private AppLifecycleFactory appLifecycleFactory;

  private RepositoryManagerFactory repositoryManagerFactory;

  private RxErrorHandlerFactory rxErrorHandlerFactory;

  private Provider<RegisterPresenter> presenter;

  private RegisterComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, since each factory receives the field's value at the
   * moment it is called; the model must exist before the module-derived Model provider, and all
   * six inputs before the presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerFactory = new RepositoryManagerFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    this.model =
        DoubleCheck.provider(
            RegisterModelFactory.create(repositoryManagerFactory, gsonFactory, applicationFactory));
    // Fully qualified because the mvp.presenter package, imported above, has a class with the same
    // simple name that builds the presenter below.
    this.view =
        DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.RegisterPresenterFactory.create(builder.module, model));
    this.dataSource =
        DoubleCheck.provider(RegisterViewFactory.create(builder.module));
    this.rxErrorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appLifecycleFactory = new AppLifecycleFactory(builder.appComponent);
    // Argument order: the Model provider, the View2 provider, then the error handler, Application,
    // image loader and app manager providers; the repository manager and Gson reach only the
    // model.
    this.presenter =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(
                view,
                dataSource,
                rxErrorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appLifecycleFactory));
  }

  /**
   * The first presenter.get() constructs the presenter; later injections through this component
   * reuse that object.
   */
  private RegisterActivity injectActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectActivity(activity);
  }

  /**
   * Has a private constructor so builder() is the only way in; registerModule and appComponent may
   * be called in either order but both are required before build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private RegisterModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * RegisterModule is checked before AppComponent, so with neither set the message names
     * RegisterModule.
     */
    public RegisterComponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponent2(this);
    }

    /**
     * Rejects null immediately with NullPointerException, earlier than build() would notice a
     * missing module.
     */
    public Builder registerModule(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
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
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppLifecycleFactory implements Provider<AppManager> {
    private final AppComponent component;

    AppLifecycleFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements Provider<Gson> {
    private final AppComponent component;

    GsonFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
