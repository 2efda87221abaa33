/*
 * Produces TecherContract.Model: provideInstance pulls a RelationModel from modelProvider, and
 * proxyProvide hands it to RelationModule.bindRelation, which returns it unchanged. The factory
 * stores only the module and the provider, so every get repeats both calls.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.TecherContract;
import com.dalribex.multiuseryu2le.mvp.model.RelationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RelationPresenterFactory implements Factory<TecherContract.Model> {
  private final RelationModule module;

  private final Provider<RelationModel> modelProvider;

  public RelationPresenterFactory(RelationModule module, Provider<RelationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TecherContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RelationPresenterFactory create(
      RelationModule module, Provider<RelationModel> modelProvider) {
    return new RelationPresenterFactory(module, modelProvider);
  }

  public static TecherContract.Model provideInstance(RelationModule module, Provider<RelationModel> modelProvider) {
    // Makes one provider request per call; whether the model is shared depends on that provider.
    return proxyProvide(module, modelProvider.get());
  }

  public static TecherContract.Model proxyProvide(RelationModule instance, RelationModel relationM) {
    // A null from bindRelation becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.bindRelation(relationM),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
