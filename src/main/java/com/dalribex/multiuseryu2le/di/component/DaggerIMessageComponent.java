/*
 * Wires the dependencies for IMessageActivity and injects its presenter. A public Builder takes a
 * MessageModule and an AppComponent, build() checks both, and initialize connects the providers
 * once. The module feeds two DoubleCheck providers, one of which also draws on the cached
 * IMessageModel. Those two, plus four AppComponent-backed providers, go into the presenter
 * factory. Every DoubleCheck provider builds its value on first get() and reuses it for this
 * component's lifetime.
 */
package com.dalribex.multiuseryu2le.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.MessageModule;
import com.dalribex.multiuseryu2le.di.module.MessagePresenterFactory;
import com.dalribex.multiuseryu2le.di.module.MessageBindingFactory;
import com.dalribex.multiuseryu2le.mvp.model.IMessageModel;
import com.dalribex.multiuseryu2le.mvp.model.IMessageModelFactory;
import com.dalribex.multiuseryu2le.mvp.presenter.IMessagePresenter;
import com.dalribex.multiuseryu2le.mvp.ui.activity.IMessageActivity;

import app.contract.StubContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerIMessageComponent implements IMessageActivityComponent {
  /**
   * Supplies appComponent.repositoryManager(); the AppManager comes from cacheProvider.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<IMessageModel> messageModelProvider;

  /**
   * Typed as StubContract.Model and produced from the module plus the model provider; it is the
   * presenter factory's first argument.
   */
  private Provider<StubContract.Model> messageViewProvider;

  /**
   * Typed as StubContract.View2 and produced from the module alone; it is the presenter factory's
   * second argument.
   */
  private Provider<StubContract.View2> messageListenerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProvider cacheProvider;

  private Provider<IMessagePresenter> messagePresenterProvider;

  private DaggerIMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. messageModelProvider must exist before
   * messageViewProvider, and both module-backed providers must exist before the presenter, or null
   * would be passed into a factory.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.messageModelProvider =
        DoubleCheck.provider(
            IMessageModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // builder.messageModule is passed directly rather than through a provider, so the module
    // object is fixed when the component is built.
    this.messageViewProvider =
        DoubleCheck.provider(
            MessagePresenterFactory.create(
                builder.messageModule, messageModelProvider));
    this.messageListenerProvider =
        DoubleCheck.provider(
            MessageBindingFactory.create(builder.messageModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // Fully qualified because the imported MessagePresenterFactory is the one in di.module; this
    // is the presenter-package class with the same simple name.
    this.messagePresenterProvider =
        DoubleCheck.provider(
            com.dalribex.multiuseryu2le.mvp.presenter.MessagePresenterFactory.create(
                messageViewProvider,
                messageListenerProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  /**
   * Sets the activity's mPresenter through BaseActivity's members injector; the first call creates
   * the presenter and later calls reuse it.
   */
  private IMessageActivity injectActivity(IMessageActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(IMessageActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so with neither set the message reads
     * "com.dalribex.multiuseryu2le.di.module.MessageModule must be set".
     */
    public IMessageActivityComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIMessageComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException rather than waiting for build().
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    /**
     * Sets the AppComponent; it only shares its name with the component's private initialize,
     * which runs solely from the constructor.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get() without caching. A null result becomes a
   * NullPointerException with the message below, and the other AppComponent-backed providers here
   * do the same.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.appManager(), the presenter factory's last argument.
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
