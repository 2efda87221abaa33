/*
 * Builds HostInfoFragment's presenter from the AppComponent's services and a HostInfoModule. The
 * concrete host-info model is cached in its own provider, then handed with the module to a module
 * factory that yields the PasswordContract.Model. The view also comes from the module. The
 * presenter factory combines model, view and services into one cached presenter, which inject()
 * sets on the fragment. Unlike its sibling components, build() checks the module before the
 * AppComponent.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.PasswordContract;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.HostInfoModule;
import com.dalribex.multiuseryu2le.di.module.HostInfoViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.HostInfoModel;
import com.dalribex.multiuseryu2le.mvp.model.HostInfoModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.HostInfoPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.HostInfoPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.HostInfoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects HostInfoFragment: HostInfoModule gives the view and binds PasswordContract.Model to
 * HostInfoModel; the shared services come from the AppComponent.
 */
public final class DaggerHostInfoComponent {
  /**
   * Message for the NullPointerException when an AppComponent method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Lazily created and then reused, so every inject on this component gets one presenter.
   */
  private final Provider<HostInfoPresenter> hostInfoPresenterProvider;

  private DaggerHostInfoComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda defers its AppComponent call until get(), repeats it on every call and rejects
    // null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);

    // The concrete model is created once from repository manager, gson and application, and kept
    // before being mapped to the contract type.
    Provider<HostInfoModel> hostInfoModelProvider =
        DoubleCheck.provider(HostInfoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // This is the di.module HostInfoPresenterFactory, written out in full because the imported
    // mvp.presenter factory shares its simple name. It maps the module and the concrete model to
    // PasswordContract.Model.
    Provider<PasswordContract.Model> modelProvider =
        DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.HostInfoPresenterFactory.create(
            builder.hostInfoModule, hostInfoModelProvider));
    // Cached, so the module's view method runs at most once per component.
    Provider<PasswordContract.View2> viewProvider = DoubleCheck.provider(HostInfoViewFactory.create(builder.hostInfoModule));
    this.hostInfoPresenterProvider = DoubleCheck.provider(HostInfoPresenterFactory.create(
        modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(HostInfoFragment fragment) {
    // Every call on this component gives the fragment the same cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, hostInfoPresenterProvider.get());
  }

  /**
   * Null is refused at once in each setter, and calling a setter twice keeps the second value.
   */
  public static final class Builder {
    private HostInfoModule hostInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder hostInfoModule(HostInfoModule hostInfoModule) {
      this.hostInfoModule = Preconditions.checkNotNull(hostInfoModule);
      return this;
    }

    public DaggerHostInfoComponent build() {
      // The module is checked first here, so with both inputs missing the message names
      // HostInfoModule, not AppComponent.
      if (hostInfoModule == null) {
        throw new IllegalStateException(HostInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHostInfoComponent(this);
    }
  }
}
