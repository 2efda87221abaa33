/*
 * Hand-built injector for SuggestionFragment. initialize and suggestionModule fill the builder,
 * the constructor chains the AppComponent services and the module into one scoped presenter
 * provider, and inject sets the fragment's presenter from it. The first inject triggers creation
 * of model, view and presenter, and later ones reuse them.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.ReportContract;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.di.module.SuggestionModule;
import com.dalribex.multiuseryu2le.di.module.SuggestionViewFactory;
import com.dalribex.multiuseryu2le.mvp.model.SuggestionModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.SuggestionPresenter;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SuggestionFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The suggestion screen's component, by hand: model and view come from SuggestionModule, the
 * shared services from the AppComponent given to initialize.
 */
public final class SuggestionFragmentComponent {
  /**
   * Message carried by the NullPointerException when an AppComponent accessor yields null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final Provider<SuggestionPresenter> presenterProvider;

  private SuggestionFragmentComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each get goes back to the AppComponent; only the DoubleCheck wrappers below store results.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // Two cached layers: the model from SuggestionModelFactory, built from the repository manager,
    // Gson and Application, is made once. It is handed with the module to the module-package
    // SuggestionPresenterFactory, and the ReportContract.Model that comes back is kept too.
    Provider<ReportContract.Model> model = DoubleCheck.provider(
        com.dalribex.multiuseryu2le.di.module.SuggestionPresenterFactory.create(builder.suggestionModule,
            DoubleCheck.provider(SuggestionModelFactory.create(repositoryManager, gson, application))));
    // The view is also taken from the module, so the module given to the builder decides both
    // model and view.
    Provider<ReportContract.View2> view = DoubleCheck.provider(SuggestionViewFactory.create(builder.suggestionModule));
    // Both SuggestionPresenterFactory classes are written out in full because this file uses two
    // classes with that simple name, one in di.module and one in mvp.presenter.
    this.presenterProvider = DoubleCheck.provider(
        com.dalribex.multiuseryu2le.mvp.presenter.SuggestionPresenterFactory.create(
            model, view, errorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Example: with one component, injecting two fragments gives both the same SuggestionPresenter.
   */
  public void inject(SuggestionFragment fragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;
    private SuggestionModule suggestionModule;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder suggestionModule(SuggestionModule suggestionModule) {
      this.suggestionModule = Preconditions.checkNotNull(suggestionModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent or SuggestionModule if either setter was
     * not called.
     */
    public SuggestionFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (suggestionModule == null) {
        throw new IllegalStateException(SuggestionModule.class.getCanonicalName() + " must be set");
      }
      return new SuggestionFragmentComponent(this);
    }
  }
}
