/*
 * Builds the graph that gives MainActivity its MainPresenter. The builder takes an AppComponent
 * and a MainModule, and build() requires both. initialize wraps the AppComponent accessors as
 * null-checked providers and caches a MainModel made from the repository manager, Gson and
 * Application. The module binds that model to AppUpdateContract.Model and supplies the View2, and
 * the cached presenter is built from both plus four services. inject hands the presenter provider
 * to MainMembersInjector for the activity.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.AppUpdateContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.MainModule;
import com.dalribex.multiuseryu2le.di.module.MainModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.MainViewProviderFactory;
import com.dalribex.multiuseryu2le.mvp.model.MainModel;
import com.dalribex.multiuseryu2le.mvp.model.MainModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.MainPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.MainPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies MainActivity with its presenter. The model and view bindings come from the
 * MainModule given to the builder; the rest from the AppComponent.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Message used when an AppComponent accessor returns null; Preconditions.checkNotNull then
   * throws NullPointerException with it.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Assigned once in initialize and read on every inject.
   */
  private Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda calls the AppComponent on each get(), so nothing is fetched until a factory asks
    // for it.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NON_NULL);
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);
    // Cached, so the contract binding below always wraps this one MainModel.
    Provider<MainModel> model =
        DoubleCheck.provider(MainModelFactory.create(repositoryManager, gson, application));
    // The module's provider factory turns the MainModel into the AppUpdateContract.Model the
    // presenter depends on.
    Provider<AppUpdateContract.Model> modelBinding =
        DoubleCheck.provider(MainModelProviderFactory.create(builder.mainModule, model));
    Provider<AppUpdateContract.View2> viewBinding =
        DoubleCheck.provider(MainViewProviderFactory.create(builder.mainModule));
    // The presenter is cached too, so the whole chain resolves on its first use and is reused
    // afterwards.
    this.presenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                modelBinding, viewBinding, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(MainActivity activity) {
    // A new injector is made per call, but it shares the cached provider, so repeated injects get
    // the same presenter.
    MainMembersInjector.create(presenterProvider).injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MainModule mainModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public MainComponent build() {
      // The module is checked first, so with neither value set the error names MainModule; the
      // setters already throw NullPointerException on null.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
