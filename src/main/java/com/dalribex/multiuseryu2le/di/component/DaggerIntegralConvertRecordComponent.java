/*
 * Builds and injects IntegralConvertRecordFragment's presenter, with no module. The view comes
 * directly through the builder, and the model comes from IntegralConvertRecordModel_Factory. The
 * AppComponent's services are wrapped as providers, and the presenter factory joins them with the
 * model and view into a presenter cached for the component's life. The builder class is private,
 * so callers reach it only through the IntegralConvertRecordComponent.Builder interface that
 * builder() returns.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.ConvertOrderContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.IntegralConvertRecordModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.IntegralConvertRecordPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.IntegralConvertRecordPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.IntegralConvertRecordFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * IntegralConvertRecordComponent by hand: the view comes in through the builder, the binding module
 * maps the contract model to IntegralConvertRecordModel, the shared services come from the
 * AppComponent.
 */
public final class DaggerIntegralConvertRecordComponent implements IntegralConvertRecordComponent {
  /**
   * Message for the NullPointerException when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * DoubleCheck builds the presenter on first use and returns that instance for every later
   * inject.
   */
  private final Provider<IntegralConvertRecordPresenter> presenterProvider;

  private DaggerIntegralConvertRecordComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda calls the AppComponent afresh on every get() and throws on a null result.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // The raw cast lets the concrete model factory's provider serve as ConvertOrderContract.Model,
    // and DoubleCheck keeps one model per component.
    Provider<ConvertOrderContract.Model> model = DoubleCheck.provider(
        (Provider) IntegralConvertRecordModel_Factory.create(repositoryManager, gson, application));
    // Returns the builder's view object itself on every get(). The builder has already refused
    // null.
    Provider<ConvertOrderContract.View2> view = InstanceFactory.create(builder.view);
    this.presenterProvider = DoubleCheck.provider(IntegralConvertRecordPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  /**
   * The return type is the interface, so the concrete builder stays hidden and build() yields
   * IntegralConvertRecordComponent.
   */
  public static IntegralConvertRecordComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(IntegralConvertRecordFragment fragment) {
    // Repeated calls on one component set the same cached presenter on the fragment.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  /**
   * It has only the implicit constructor, so it is created solely through builder() above.
   */
  private static final class Builder implements IntegralConvertRecordComponent.Builder {
    private AppComponent appComponent;
    private ConvertOrderContract.View2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null fails here at once; calling the setter again overwrites the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ConvertOrderContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IntegralConvertRecordComponent build() {
      // The AppComponent is checked before the view, so when both are missing this is the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ConvertOrderContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntegralConvertRecordComponent(this);
    }
  }
}
