/*
 * Builds the object graph that gives ItemSelectorActivity its ItemSeletorPresenter. The Builder
 * collects an AppComponent and an ItemSeletorModule, and build() refuses to go on without both.
 * initialize then wires the providers in order. Six thin lambdas read shared services from the
 * AppComponent. An ItemSeletorModel is made from the repository manager, Gson and Application, and
 * the module turns it into the contract model and also supplies the View2. All of these feed the
 * presenter factory. Each DoubleCheck wrapper caches its first result, so one component hands out
 * one model, one view and one presenter however often inject is called.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.ItemSelectorContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.ItemSeletorModule;
import com.dalribex.multiuseryu2le.di.module.SecondaryViewFactory2;
import com.dalribex.multiuseryu2le.mvp.model.ItemSeletorModel;
import com.dalribex.multiuseryu2le.mvp.model.ItemSeletorModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.ItemSeletorPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.ItemSeletorPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The view and the contract model come from ItemSeletorModule (through SecondaryViewFactory2 and
 * its model factory); the shared services are read from the AppComponent.
 */
public final class DaggerItemSelectorComponent implements ItemSelectorComponent {
  /**
   * Message for the NullPointerException that Preconditions.checkNotNull throws when an
   * AppComponent accessor returns null; all six service lambdas share it.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Assigned once in initialize and the only state kept after construction; inject reads nothing
   * else.
   */
  private Provider<ItemSeletorPresenter> itemSeletorPresenterProvider;

  private DaggerItemSelectorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These lambdas call the AppComponent on every get() instead of caching, so a null service
    // fails at the first get() that needs it, not when build() runs.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);

    // DoubleCheck makes this model a single instance, so the contract-model binding below always
    // wraps the same object.
    Provider<ItemSeletorModel> itemSeletorModelProvider =
        DoubleCheck.provider(ItemSeletorModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Fully qualified because this module-package ItemSeletorModelFactory has the same simple name
    // as the imported model-package factory used just above.
    Provider<ItemSelectorContract.Model> modelProvider =
        DoubleCheck.provider(com.dalribex.multiuseryu2le.di.module.ItemSeletorModelFactory.create(
            builder.itemSeletorModule, itemSeletorModelProvider));
    Provider<ItemSelectorContract.View2> viewProvider =
        DoubleCheck.provider(SecondaryViewFactory2.create(builder.itemSeletorModule));
    // Gson and the repository manager reach the presenter only through the model; the presenter
    // takes the contract model, the view and four services directly.
    this.itemSeletorPresenterProvider =
        DoubleCheck.provider(ItemSeletorPresenterFactory.create(
            modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ItemSelectorActivity activity) {
    // A new members injector is made per call, but it wraps the same cached presenter provider, so
    // repeated injects share one presenter.
    ItemSelectorMembersInjector.create(itemSeletorPresenterProvider).injectMembers(activity);
  }

  public static final class Builder {
    private ItemSeletorModule itemSeletorModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder itemSeletorModule(ItemSeletorModule itemSeletorModule) {
      this.itemSeletorModule = Preconditions.checkNotNull(itemSeletorModule);
      return this;
    }

    public ItemSelectorComponent build() {
      // The module is checked before the AppComponent, so with neither set the error names
      // ItemSeletorModule. The setters already reject null with a NullPointerException, so only a
      // skipped setter call reaches these checks.
      if (itemSeletorModule == null) {
        throw new IllegalStateException(ItemSeletorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemSelectorComponent(this);
    }
  }
}
