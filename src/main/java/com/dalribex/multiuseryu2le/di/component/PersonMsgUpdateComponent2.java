/*
 * Wires by hand what a generated component would for the profile edit fragment. initialize and
 * personMsgUpdateModule feed the Builder, and build rejects a missing value. The constructor
 * chains providers: AppComponent services build the concrete model, the module turns it into the
 * contract model and yields the view, and all of them feed the presenter. Every provider is lazy,
 * so no model, view or presenter exists until inject first asks for one.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.SubmitFormContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.PersonMsgUpdateBindingFactory;
import com.dalribex.multiuseryu2le.di.module.PersonMsgUpdateModelFactory;
import com.dalribex.multiuseryu2le.di.module.PersonMsgUpdateModule;
import com.dalribex.multiuseryu2le.mvp.presenter.PersonMsgUpdatePresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.PersonMsgUpdatePresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PersonMsgUpdateFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The profile edit screen's component, by hand: model and view come from PersonMsgUpdateModule,
 * the shared services from the AppComponent given to initialize.
 */
public final class PersonMsgUpdateComponent2 {
  /**
   * This is the NullPointerException message used when an AppComponent method returns null. The
   * check runs when a service is requested, which means during inject.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final Provider<PersonMsgUpdatePresenter> presenterProvider;

  private PersonMsgUpdateComponent2(Builder builder) {
    // The lambdas capture this reference, so each AppComponent method runs only when its provider
    // is asked.
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // Two classes share the name PersonMsgUpdateModelFactory. The imported one in di.module takes
    // the module and a concrete model provider, while the fully qualified one in mvp.model builds
    // the concrete model from the repository manager, Gson and Application. Each is wrapped in
    // DoubleCheck, so it is created once per component.
    Provider<SubmitFormContract.Model> model = DoubleCheck.provider(PersonMsgUpdateModelFactory.create(
        builder.module, DoubleCheck.provider(
            com.dalribex.multiuseryu2le.mvp.model.PersonMsgUpdateModelFactory.create(repositoryManager, gson, application))));
    // The module is asked for the view once; later gets return the cached instance.
    Provider<SubmitFormContract.View2> view = DoubleCheck.provider(PersonMsgUpdateBindingFactory.create(builder.module));
    // The presenter factory receives the memoized model and view together with the uncached
    // service lambdas. The outer DoubleCheck builds it once.
    this.presenterProvider = DoubleCheck.provider(PersonMsgUpdatePresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * On the first call the presenter is built; later calls on the same component reuse it.
   */
  public void inject(PersonMsgUpdateFragment fragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private PersonMsgUpdateModule module;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder personMsgUpdateModule(PersonMsgUpdateModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * AppComponent is checked before the module, so with neither set the exception names
     * AppComponent.
     */
    public PersonMsgUpdateComponent2 build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(PersonMsgUpdateModule.class.getCanonicalName() + " must be set");
      }
      return new PersonMsgUpdateComponent2(this);
    }
  }
}
