/*
 * Produces LoginContract.Model for Dagger by routing through LoginModule.providePresenter. get()
 * hands its module and provider to provideInstance, which calls modelProvider.get() and passes the
 * model on to provideChecked. The static helpers reach the same result without a factory.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.LoginContract;
import com.dalribex.multiuseryu2le.mvp.model.LoginModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginPresenterFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LoginPresenterFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginPresenterFactory(module, modelProvider);
  }

  /**
   * The lookup runs again on each call; nothing is kept between calls.
   */
  @Override
  public LoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LoginContract.Model provideInstance(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  /**
   * A null LoginModel from the provider passes through providePresenter unchanged and ends here as
   * a NullPointerException with the message below.
   */
  public static LoginContract.Model provideChecked(
      LoginModule module, LoginModel model) {
    return Preconditions.checkNotNull(
        module.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
