/*
 * Implements AddOrEditAddressComponent by hand. The Builder collects the AppComponent and the
 * view, build checks both, and the constructor runs initialize to link lazy providers.
 * AppComponent getters feed a cached AddOrEditAddressModel, the builder's view is wrapped as an
 * instance provider, and both go with the shared services into a cached presenter. inject takes
 * that presenter and sets it on the activity.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.DetailContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.AddOrEditAddressModel;
import com.dalribex.multiuseryu2le.mvp.model.AddOrEditAddressModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.AddOrEditAddressPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AddOrEditAddressPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddOrEditAddressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires AddOrEditAddressActivity to its presenter. The view is supplied as an instance through the builder; the model is bound straight
 * from its factory without a module.
 */
public final class AddOrEditAddressComponentImpl implements AddOrEditAddressComponent {
  /**
   * DoubleCheck-wrapped, so one model exists per component and the presenter factory receives that
   * same object.
   */
  private Provider<AddOrEditAddressModel> modelProvider;

  private Provider<DetailContract.View2> viewProvider;

  /**
   * Cached by DoubleCheck, so repeated inject calls on this component share one presenter.
   */
  private Provider<AddOrEditAddressPresenter> presenterProvider;

  private AddOrEditAddressComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static AddOrEditAddressComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them; nothing is created until inject.
   */
  private void initialize(final Builder builder) {
    AppComponent app = builder.appComponent;
    // These lambdas capture the local app and call its getter on every get; a null result throws
    // NullPointerException with NOT_NULL.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    this.modelProvider = DoubleCheck.provider(AddOrEditAddressModel_Factory.create(repositoryManager, gson, application));
    // InstanceFactory returns the exact view object from the builder on every get; build has
    // already ensured it is not null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter factory gets the model, view and four shared services in this order, which
    // must match its create signature.
    this.presenterProvider =
        DoubleCheck.provider(
            AddOrEditAddressPresenterFactory.create(
                // raw provider: the model is passed where its contract type is expected
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  /**
   * Shared message for the null checks in initialize's lambdas; being a static constant, it can be
   * referenced there even though it is declared below.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  @Override
  public void inject(AddOrEditAddressActivity activity) {
    // The first call creates the model and presenter; the activity's mPresenter field then holds
    // the cached presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  /**
   * Private and reached only through builder().
   */
  private static final class Builder implements AddOrEditAddressComponent.Builder {
    private AppComponent appComponent;

    private DetailContract.View2 view;

    /**
     * checkNotNull makes a null AppComponent fail here rather than at build.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DetailContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Either missing setter call stops construction with IllegalStateException naming the unset
     * type.
     */
    @Override
    public AddOrEditAddressComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DetailContract.View2.class.getCanonicalName() + " must be set");
      }
      return new AddOrEditAddressComponentImpl(this);
    }
  }
}
