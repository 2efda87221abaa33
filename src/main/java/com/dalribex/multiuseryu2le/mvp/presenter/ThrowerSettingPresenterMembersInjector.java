/*
 * Fills the errorHandler, application, imageLoader and appManager fields of an existing
 * ThrowerSettingPresenter. injectMembers resolves each stored provider per call and writes the
 * result into the matching field. The static inject methods each assign one value from the caller,
 * and ThrowerSettingPresenterFactory calls them right after the constructor when it builds a
 * presenter.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class ThrowerSettingPresenterMembersInjector
    implements MembersInjector<ThrowerSettingPresenter> {
  /**
   * Stored unresolved, so each injectMembers call performs its own lookup on every provider.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ThrowerSettingPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ThrowerSettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ThrowerSettingPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ThrowerSettingPresenter instance) {
    // Assignment order is fixed; if a provider throws partway through, the earlier fields are
    // already set and the later ones are not.
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
  }

  /**
   * Writes the field directly with no null check, so passing null clears it.
   */
  public static void injectErrorHandler(
      ThrowerSettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ThrowerSettingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ThrowerSettingPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ThrowerSettingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
