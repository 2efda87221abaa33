/*
 * Wires by hand what a generated Dagger component would for the pond order fragment. The Builder
 * needs an AppComponent and the view, and build checks both. The constructor sets up lazy
 * AppComponent service lambdas, a memoized model built from three of them, the view as a fixed
 * instance and a memoized presenter over all of these. The graph is built when inject first asks
 * for the presenter.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PondInfoContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.PondSortModel_Factory;
import com.dalribex.multiuseryu2le.mvp.presenter.PondSortPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.PondSortPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondSortFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The pond order screen's component, by hand: the view comes in through the builder, PondSortModule
 * binds the contract model to PondSortModel, the shared services come from the AppComponent.
 */
public final class PondSortComponentImpl {
  /**
   * This is the NullPointerException message for an AppComponent method returning null. It is
   * raised on first request, which is during inject.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final Provider<PondSortPresenter> presenterProvider;

  private PondSortComponentImpl(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda calls the AppComponent anew on every get(); only DoubleCheck-wrapped providers
    // cache.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // The raw Provider cast lets the PondSortModel factory fill the PondInfoContract.Model slot.
    // DoubleCheck returns the first model it builds on every later get().
    Provider<PondInfoContract.Model> model =
        DoubleCheck.provider((Provider) PondSortModel_Factory.create(repositoryManager, gson, application));
    // The view passed to the Builder is handed out as is on every get().
    Provider<PondInfoContract.View2> view = InstanceFactory.create(builder.view);
    // This provider is memoized, so all inject calls on one component share one presenter.
    this.presenterProvider = DoubleCheck.provider(PondSortPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first call builds the model and presenter, and BaseFragment_MembersInjector then sets the
   * presenter on the fragment.
   */
  public void inject(PondSortFragment fragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private PondInfoContract.View2 view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null view fails here with a NullPointerException rather than in build.
     */
    public Builder view(PondInfoContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * AppComponent is checked first, so with neither value set the exception names AppComponent.
     */
    public PondSortComponentImpl build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PondInfoContract.View2.class.getCanonicalName() + " must be set");
      }
      return new PondSortComponentImpl(this);
    }
  }
}
