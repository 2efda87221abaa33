/*
 * Supplies an OrederDetailsFragment with its OrederDetailsPresenter. The builder must receive an
 * AppComponent and an OrderContract.OrderView before build(). After that, inject pulls the
 * presenter and stores it in the fragment through BaseFragment_MembersInjector. Shared services
 * are read from the AppComponent only when the model or presenter is first built. DoubleCheck
 * makes each of them single per component, so every fragment injected by one component gets the
 * same presenter.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.OrderContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.OrederDetailsModel;
import com.dalribex.multiuseryu2le.mvp.model.OrederDetailsModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.OrederDetailsPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.OrderDetailsPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.OrederDetailsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires OrederDetailsFragment to its presenter. The view is supplied as an instance through the builder; the model is bound straight
 * from its factory without a module.
 */
public final class DaggerOrederDetailsComponent implements OrederDetailsComponent {
  /**
   * DoubleCheck builds the model on the first get() and returns that same model on every later
   * call.
   */
  private Provider<OrederDetailsModel> modelProvider;

  /**
   * Wraps the builder's view. build() refused a null one, so get() returns that same view each
   * time.
   */
  private Provider<OrderContract.OrderView> viewProvider;

  private Provider<OrederDetailsPresenter> presenterProvider;

  private DaggerOrederDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static OrederDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them; nothing is created until inject.
   */
  private void initialize(final Builder builder) {
    AppComponent app = builder.appComponent;
    // Each lambda asks the AppComponent again on every get() and throws NullPointerException with
    // NOT_NULL if the answer is null. app cannot be null here because build() checked it.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    this.modelProvider = DoubleCheck.provider(OrederDetailsModel_Factory.create(repositoryManager, gson, application));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.presenterProvider =
        DoubleCheck.provider(
            OrderDetailsPresenterFactory.create(
                // raw provider: the model is passed where its contract type is expected
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  @Override
  public void inject(OrederDetailsFragment fragment) {
    // This get() is what first creates the model and presenter, so a null service from the
    // AppComponent surfaces here rather than at build().
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  /**
   * Private and reached only through builder().
   */
  private static final class Builder implements OrederDetailsComponent.Builder {
    private AppComponent appComponent;

    private OrderContract.OrderView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so build() only ever sees either a set
      // value or an unset one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(OrderContract.OrderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OrederDetailsComponent build() {
      // appComponent is checked first, so if both are missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderContract.OrderView.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrederDetailsComponent(this);
    }
  }
}
