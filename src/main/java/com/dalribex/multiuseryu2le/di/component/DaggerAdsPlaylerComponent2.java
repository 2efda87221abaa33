/*
 * Builds, once per component, the presenter injected into AdsPlaylerFragment. The view instance
 * given to the builder is wrapped as a constant provider. The model is created directly from the
 * AppComponent's repository manager. The presenter combines them with five shared services read
 * from the AppComponent. Both the AppComponent and the view must be set before build().
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import app.contract.AdsDeviceContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalribex.multiuseryu2le.mvp.model.AdsPlaylerModel;
import com.dalribex.multiuseryu2le.mvp.presenter.AdsPlaylerPresenter;
import com.dalribex.multiuseryu2le.mvp.presenter.AdsPlaylerPresenterFactory;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsPlaylerFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * AdsPlaylerComponent by hand: AdsPlayerBindingModule binds AdsPlaylerModel (which has no factory,
 * so it is built from the repository manager here), the view comes from the builder and the shared
 * services from the AppComponent.
 */
public final class DaggerAdsPlaylerComponent2 implements AdsPlaylerComponent {
  /**
   * Message of the NullPointerException thrown when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final Provider<AdsPlaylerPresenter> presenterProvider;

  private DaggerAdsPlaylerComponent2(Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NOT_NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NOT_NULL);
    Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NOT_NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NOT_NULL);
    // Created on the first get() from the repository manager returned at that moment, then reused.
    // Gson is not read for this model.
    Provider<AdsDeviceContract.Model> model = DoubleCheck.provider(() -> new AdsPlaylerModel(repositoryManager.get()));
    // Returns the builder-supplied view on every get(). A constant needs no DoubleCheck wrapper.
    Provider<AdsDeviceContract.View2> view = InstanceFactory.create(builder.view);
    this.presenterProvider = DoubleCheck.provider(AdsPlaylerPresenterFactory.create(
        model, view, errorHandler, application, imageLoader, appManager));
  }

  public static AdsPlaylerComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AdsPlaylerFragment fragment) {
    // Only the first inject creates the presenter. Later fragments injected through the same
    // component receive that same instance.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  /**
   * Private, so callers use it only through the AdsPlaylerComponent.Builder returned by builder().
   */
  private static final class Builder implements AdsPlaylerComponent.Builder {
    private AdsDeviceContract.View2 view;
    private AppComponent appComponent;

    @Override
    public Builder view(AdsDeviceContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AdsPlaylerComponent build() {
      // The AppComponent is checked before the view, so when both are missing the error names the
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AdsDeviceContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdsPlaylerComponent2(this);
    }
  }
}
