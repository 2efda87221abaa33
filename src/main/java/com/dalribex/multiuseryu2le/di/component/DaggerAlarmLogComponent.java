/*
 * Wires AlarmLogActivity to its presenter through providers kept as fields. Six nested provider
 * classes each hold the AppComponent and return one shared service on every get(), throwing
 * NullPointerException if it is null. initialize builds, in order: the cached concrete
 * AlarmLogModel; the cached contract model made from AlarmLogModule and that model; the cached
 * view from the module; and the cached presenter over all of them. inject then hands the presenter
 * to the activity, creating the whole graph on the first call.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.AlarmLogContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.AlarmLogBindingFactory;
import com.dalribex.multiuseryu2le.di.module.AlarmLogModule;
import com.dalribex.multiuseryu2le.mvp.model.AlarmLogModel;
import com.dalribex.multiuseryu2le.mvp.model.AlarmLogModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmLogPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AlarmLogPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.CusBaseActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAlarmLogComponent implements AlarmLogActivityComponent {
  /**
   * These service providers stay referenced for the component's lifetime but are only read while
   * initialize wires the graph.
   */
  private ApplicationFactory applicationFactory;

  /**
   * Holds the view provider derived from AlarmLogModule. It is passed second to the presenter
   * factory.
   */
  private Provider<AlarmLogContract.View2> dataSource;

  private GsonFactory gsonFactory;

  /**
   * Despite its name, holds the AlarmLogContract.Model provider that the module derives from the
   * concrete model. It is passed first to the presenter factory.
   */
  private Provider<AlarmLogContract.Model> view;

  private RxErrorHandlerFactory rxErrorHandlerFactory;

  private Provider<AlarmLogPresenter> presenter;

  private ImageLoaderFactory imageLoaderFactory;

  private AppLifecycleFactory appLifecycleFactory;

  private RepositoryManagerFactory repositoryManagerFactory;

  private Provider<AlarmLogModel> model;

  private DaggerAlarmLogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These three must exist before the model factory below receives them. The other three are
    // created later, just before the presenter factory needs them.
    this.repositoryManagerFactory = new RepositoryManagerFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    // The concrete AlarmLogModel is created once, on first use, from the repository manager, Gson
    // and Application.
    this.model =
        DoubleCheck.provider(
            AlarmLogModelFactory.create(
                repositoryManagerFactory, gsonFactory, applicationFactory));
    // Wraps the model field, so it must be assigned after it. In the other order the factory would
    // receive null.
    this.view =
        DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.AlarmLogModelFactory.create(builder.module, model));
    this.dataSource =
        DoubleCheck.provider(AlarmLogBindingFactory.create(builder.module));
    this.rxErrorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appLifecycleFactory = new AppLifecycleFactory(builder.appComponent);
    // Argument order is contract model, view, error handler, application, image loader, app
    // manager.
    this.presenter =
        DoubleCheck.provider(
            AlarmLogPresenterFactory.create(
                view,
                dataSource,
                rxErrorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appLifecycleFactory));
  }

  /**
   * Returns the instance it injected. inject ignores that return value.
   */
  private AlarmLogActivity injectActivity(AlarmLogActivity instance) {
    // The first get() builds the model, view and presenter. Later calls return the cached
    // presenter, so every activity injected by this component shares it.
    CusBaseActivityMembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(AlarmLogActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AlarmLogModule module;

    private Builder() {
    }

    public Builder alarmLogModule(AlarmLogModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AlarmLogActivityComponent build() {
      // Setters reject null at once, so these checks catch a setter that was never called. The
      // module is checked before the AppComponent.
      if (module == null) {
        throw new IllegalStateException(
            AlarmLogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmLogComponent(this);
    }
  }

  /**
   * Reads Application from the AppComponent on every get() without caching. Only the DoubleCheck
   * wrappers that use it cache anything.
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

  /**
   * Consulted only when the concrete model is first built, because that model is cached.
   */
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

  /**
   * Read when the presenter is first created and not again, since the presenter is cached.
   */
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
}
