/*
 * Creates PersonMsgUpdatePresenter instances. Construction takes the SubmitFormContract model and
 * View2; the error handler, Application, ImageLoader and AppManager are set afterwards through
 * PersonMsgUpdatePresenter_MembersInjector's static helpers. The graph calls get(), which passes
 * the six stored providers to provideInstance. That method resolves them once each and returns a
 * new presenter, so no instance is shared between calls. create and newInstance expose the same
 * steps as static entry points, newInstance without the field injection.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.SubmitFormContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonMsgUpdatePresenterFactory implements Factory<PersonMsgUpdatePresenter> {
  private final Provider<SubmitFormContract.Model> modelProvider;

  private final Provider<SubmitFormContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Takes the providers as they are; none is resolved or null-checked before get().
   */
  public PersonMsgUpdatePresenterFactory(Provider<SubmitFormContract.Model> modelProvider,
      Provider<SubmitFormContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static PersonMsgUpdatePresenterFactory create(
      Provider<SubmitFormContract.Model> modelProvider,
      Provider<SubmitFormContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PersonMsgUpdatePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter built from the given model and view only; the four injected fields are not
   * filled here.
   */
  public static PersonMsgUpdatePresenter newInstance(SubmitFormContract.Model model,
      SubmitFormContract.View2 view) {
    return new PersonMsgUpdatePresenter(model, view);
  }

  public static PersonMsgUpdatePresenter provideInstance(
      Provider<SubmitFormContract.Model> modelProvider,
      Provider<SubmitFormContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor runs with the resolved model and view before any field is injected, so
    // nothing in the constructor can use the four fields set below.
    PersonMsgUpdatePresenter instance = new PersonMsgUpdatePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected first, then Application, ImageLoader and AppManager; each
    // provider is asked once per presenter.
    PersonMsgUpdatePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PersonMsgUpdatePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PersonMsgUpdatePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PersonMsgUpdatePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public PersonMsgUpdatePresenter get() {
    // Forwards this factory's providers; each call yields a distinct presenter.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
