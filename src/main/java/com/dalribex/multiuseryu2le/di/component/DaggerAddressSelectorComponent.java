/*
 * Supplies AddressSelectorActivity with a presenter built from a chain of providers, which
 * initialize sets up once in the constructor. Shared services are lambdas over the AppComponent.
 * The concrete AddressSelectorModel is cached and passed, with AddressSelectorModule, to a factory
 * whose cached result is the contract model. The view comes from the module's view factory, and
 * the presenter factory combines model, view and four shared services. Every link is wrapped in
 * DoubleCheck, so one component yields one model, one view and one presenter however often inject
 * is called.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.CitySelectorContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.AddressSelectorModule;
import com.dalribex.multiuseryu2le.di.module.AddressSelectorViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.AddressSelectorModel;
import com.dalribex.multiuseryu2le.mvp.model.AddressSelectorModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.AddressSelectorPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AddressSelectorPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The view and the contract model come from AddressSelectorModule (through its two provider
 * factories); the repository manager, Gson, Application, error handler, image loader and app
 * manager are read from the AppComponent on each get().
 */
public final class DaggerAddressSelectorComponent implements AddressSelectorComponent {
  /**
   * Caches the concrete model. Only the provider that produces the contract model reads it.
   */
  private Provider<AddressSelectorModel> addressSelectorModelProvider;

  private Provider<CitySelectorContract.Model> modelProvider;

  private Provider<CitySelectorContract.View2> viewProvider;

  private Provider<AddressSelectorPresenter> addressSelectorPresenterProvider;

  private DaggerAddressSelectorComponent(Builder builder) {
    initialize(builder);
  }

  public static AddressSelectorComponent.Builder builder() {
    return new Builder();
  }

  /** Providers are created in dependency order: each factory keeps the providers handed to it. */
  private void initialize(final Builder builder) {
    // The lambdas capture this local AppComponent, not the builder, so later changes to the
    // builder do not affect this component.
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManagerProvider =
        () -> Preconditions.checkNotNull(app.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider =
        () -> Preconditions.checkNotNull(app.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider =
        () -> Preconditions.checkNotNull(app.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandlerProvider =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider =
        () -> Preconditions.checkNotNull(app.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider =
        () -> Preconditions.checkNotNull(app.appManager(), "Cannot return null from a non-@Nullable component method");

    // Built from the repository manager, Gson and Application. Because of DoubleCheck, those three
    // are read from the AppComponent only on the first get().
    this.addressSelectorModelProvider =
        DoubleCheck.provider(
            AddressSelectorModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Depends on addressSelectorModelProvider already being assigned. If this step ran before it,
    // the factory would receive null.
    this.modelProvider =
        DoubleCheck.provider(
            com.dalribex.multiuseryu2le.di.module.AddressSelectorPresenterFactory.create(
                builder.addressSelectorModule, addressSelectorModelProvider));
    this.viewProvider = DoubleCheck.provider(AddressSelectorViewFactory.create(builder.addressSelectorModule));
    // Assigned last because it needs modelProvider and viewProvider. The four service lambdas are
    // not cached themselves, but since the presenter is cached they are read only when it is first
    // made.
    this.addressSelectorPresenterProvider =
        DoubleCheck.provider(
            AddressSelectorPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddressSelectorActivity activity) {
    // Each call creates a new members injector around the same cached presenter provider. Every
    // activity injected through this component therefore receives the same presenter instance.
    AddressSelectorMembersInjector.create(addressSelectorPresenterProvider).injectMembers(activity);
  }

  /**
   * Private, so callers reach it only through the AddressSelectorComponent.Builder that builder()
   * returns.
   */
  private static final class Builder implements AddressSelectorComponent.Builder {
    private AddressSelectorModule addressSelectorModule;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder addressSelectorModule(AddressSelectorModule addressSelectorModule) {
      this.addressSelectorModule = Preconditions.checkNotNull(addressSelectorModule);
      return this;
    }

    @Override
    public AddressSelectorComponent build() {
      // A null argument already fails in the setter through checkNotNull. These checks report a
      // skipped setter, testing the module before the AppComponent.
      if (addressSelectorModule == null) {
        throw new IllegalStateException(AddressSelectorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressSelectorComponent(this);
    }
  }
}
