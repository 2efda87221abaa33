/*
 * Implements SubMainComponent without generated code. The builder gathers an AppComponent and the
 * LogDeleteContract view, the constructor wires them into a scoped presenter provider, and inject
 * passes that provider to SubMainMembersInjector. The presenter and SubMainModel are built on the
 * first inject and shared by later injects through this component.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.LogDeleteContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.SubMainModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.SubMainPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.SubMainPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * SubMainComponent by hand: the view comes in through the builder, SubMainModule's binding is the
 * SubMainModel itself, and the shared services come from the AppComponent.
 */
public final class SubMainDaggerComponent implements SubMainComponent {
  /**
   * Holds the one cached presenter for this component, and every inject draws from it.
   */
  private final Provider<SubMainPresenter> presenterProvider;

  private SubMainDaggerComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Not cached: each get reads the AppComponent accessor again and throws NullPointerException
    // with NOT_NULL if it returns null.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // SubMainModule binds LogDeleteContract.Model to SubMainModel.
    Provider<LogDeleteContract.Model> model =
        DoubleCheck.provider((Provider) SubMainModelFactory.create(repositoryManager, gson, application));
    // The builder's view is wrapped as it is. InstanceFactory returns that same object on every
    // get, so no DoubleCheck is needed.
    Provider<LogDeleteContract.View2> view = InstanceFactory.create(builder.view);
    this.presenterProvider = DoubleCheck.provider(SubMainPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  /**
   * This is a compile-time constant, so the lambdas above can use it even though it is declared
   * after the constructor.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Returns the private Builder under the SubMainComponent.Builder interface, so callers see only
   * the interface methods.
   */
  public static SubMainComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SubMainActivity activity) {
    // A new members injector is made on each call, but it reads the same scoped provider, so
    // repeated injects get one presenter.
    SubMainMembersInjector.create(presenterProvider).injectMembers(activity);
  }

  private static final class Builder implements SubMainComponent.Builder {
    private AppComponent appComponent;
    private LogDeleteContract.View2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LogDeleteContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires appComponent and view, in either order. The first missing one is reported in an
     * IllegalStateException, with AppComponent checked first.
     */
    @Override
    public SubMainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LogDeleteContract.View2.class.getCanonicalName() + " must be set");
      }
      return new SubMainDaggerComponent(this);
    }
  }
}
