/*
 * Builds the presenter for AboutFragment once per component and gives it to the fragment on each
 * inject call. The constructor wires a chain of providers: six lambdas over the AppComponent, a
 * cached model that AboutModule derives from a concrete model, a cached view from the same module,
 * and a cached presenter built from all of them. Both setters must be called before build().
 * Nothing is created until the first inject.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.UpdateContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.AboutModelProviderFactory;
import com.dalribex.multiuseryu2le.di.module.AboutModule;
import com.dalribex.multiuseryu2le.di.module.AboutViewProviderFactory;
import com.dalribex.multiuseryu2le.mvp.model.AboutModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.AboutPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AboutPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AboutFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * AboutComponent by hand: model and view come from AboutModule, the shared services from the
 * AppComponent.
 */
public final class DaggerAboutComponent implements AboutComponent {
  /**
   * When an AppComponent accessor returns null, Preconditions.checkNotNull throws a
   * NullPointerException with this message.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final Provider<AboutPresenter> presenterProvider;

  private DaggerAboutComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda calls the AppComponent on every get(), so a null service is reported when it is
    // first needed, not at build time.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // There are two DoubleCheck layers. The inner one caches the concrete model made from the
    // repository manager, Gson and Application. The outer one caches what the module's provider
    // returns for that model. Each is created at most once per component.
    Provider<UpdateContract.Model> model = DoubleCheck.provider(AboutModelProviderFactory.create(
        builder.aboutModule, DoubleCheck.provider(AboutModel_Factory.create(repositoryManager, gson, application))));
    Provider<UpdateContract.View2> view = DoubleCheck.provider(AboutViewProviderFactory.create(builder.aboutModule));
    this.presenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AboutFragment fragment) {
    // The first call creates the presenter, which creates the model and view. Later calls on the
    // same component reuse that presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AboutModule aboutModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     * The module is checked before the AppComponent.
     */
    public AboutComponent build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }
  }
}
