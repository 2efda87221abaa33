/*
 * Builds and injects the presenter for AdsConfigFragment by hand in the shape of a Dagger
 * component. The Builder must receive the view and an AppComponent. The constructor links lazy
 * providers: AppComponent getters feed a cached ads-config model, which is passed through a raw
 * cast as MainContract.Model. The builder's view is wrapped as an instance provider, and the
 * presenter factory combines both with the shared services. inject sets the cached presenter on
 * the fragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.MainContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.AdsConfigModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.AdsConfigPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AdsConfigPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsConfigFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The ad template screen's component by hand, under the name AdsConfigFragment calls:
 * AdsConfigBindingModule binds AdsConfigModel to MainContract.Model, the view comes from the
 * builder and the shared services from the AppComponent.
 */
public final class AdsConfigComponent2 {
  /**
   * Message for the NullPointerException checkNotNull throws when an AppComponent getter returns
   * null during a get.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * One presenter per component instance, since DoubleCheck keeps the first one created.
   */
  private final Provider<AdsConfigPresenter> presenterProvider;

  private AdsConfigComponent2(Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // The raw cast lets the model factory's provider stand in for the contract type. The model is
    // created once and reused by the presenter.
    Provider<MainContract.Model> model = (Provider) DoubleCheck.provider(AdsConfigModelFactory.create(repositoryManager, gson, application));
    // Returns the same view object on every get; build rejects a missing view before this runs.
    Provider<MainContract.View2> view = InstanceFactory.create(builder.view);
    // Argument order follows the presenter factory's create: model, view, error handler,
    // application, image loader, app manager.
    this.presenterProvider = DoubleCheck.provider(AdsConfigPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first call triggers model and presenter creation; later calls reuse the cached presenter.
   */
  public void inject(AdsConfigFragment fragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  /**
   * Setters reject null immediately, and the private constructor makes builder() the only entry
   * point.
   */
  public static final class Builder {
    private MainContract.View2 view;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder view(MainContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The AppComponent is checked before the view, so when both are missing the error names the
     * AppComponent.
     */
    public AdsConfigComponent2 build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MainContract.View2.class.getCanonicalName() + " must be set");
      }
      return new AdsConfigComponent2(this);
    }
  }
}
