/*
 * Produces StubContract.Model by taking an IMessageModel from modelProvider and passing it through
 * MessageModule.bindMessage, which returns it unchanged. get, provideInstance and proxyProvide
 * call one another in that order and keep no result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.StubContract;
import com.dalribex.multiuseryu2le.mvp.model.IMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<StubContract.Model> {
  private final MessageModule module;

  private final Provider<IMessageModel> modelProvider;

  public MessagePresenterFactory(MessageModule module, Provider<IMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StubContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MessagePresenterFactory create(
      MessageModule module, Provider<IMessageModel> modelProvider) {
    return new MessagePresenterFactory(module, modelProvider);
  }

  public static StubContract.Model provideInstance(
      MessageModule module, Provider<IMessageModel> modelProvider) {
    // The provider is queried on every call, so repeated get calls may yield distinct models
    // unless that provider reuses one.
    return proxyProvide(module, modelProvider.get());
  }

  public static StubContract.Model proxyProvide(MessageModule instance, IMessageModel iMessageM) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.bindMessage(iMessageM),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
