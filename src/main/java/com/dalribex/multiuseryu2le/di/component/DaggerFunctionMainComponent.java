/*
 * Creates FunctionMainFragment's presenter without any module. The view is supplied directly
 * through the builder, and the model comes straight from FunctionMainModelFactory. The
 * AppComponent's services are wrapped as providers, the presenter factory joins them with the
 * model and view, and the presenter is cached for the life of the component. Both the AppComponent
 * and the view must be set before build().
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.GenericContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.FunctionMainModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.FunctionMainPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.FunctionMainPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FunctionMainFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The function list screen's component, by hand: the view comes in through the builder,
 * FunctionMainModule binds the contract model to FunctionMainModel, the shared services come from
 * the AppComponent.
 */
public final class DaggerFunctionMainComponent {
  /**
   * Message for the NullPointerException raised when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * DoubleCheck builds the presenter on the first get() and returns that same instance from then
   * on.
   */
  private final Provider<FunctionMainPresenter> presenterProvider;

  private DaggerFunctionMainComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // These lambdas reach into the AppComponent each time get() runs, not during construction.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // The raw cast lets the factory's provider, typed by its concrete model, stand in for the
    // contract type. DoubleCheck makes that model a single instance per component.
    Provider<GenericContract.GenericModel> model =
        DoubleCheck.provider((Provider) FunctionMainModelFactory.create(repositoryManager, gson, application));
    // InstanceFactory returns the exact view object given to the builder on every get(). No
    // caching wrapper is needed, and the builder has already rejected null.
    Provider<GenericContract.GenericView> view = InstanceFactory.create(builder.view);
    this.presenterProvider = DoubleCheck.provider(FunctionMainPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FunctionMainFragment fragment) {
    // Every call on this component sets the same cached presenter on the fragment.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  /**
   * The setters reject null immediately, and the last value given is the one kept.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private GenericContract.GenericView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(GenericContract.GenericView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerFunctionMainComponent build() {
      // The AppComponent is checked first, so when both are missing the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GenericContract.GenericView.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunctionMainComponent(this);
    }
  }
}
