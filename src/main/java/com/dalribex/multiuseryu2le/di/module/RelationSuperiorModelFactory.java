/*
 * Produces RelationSuperiorContract.Model by taking a RelationSuperiorModel from the provider and
 * passing it through RelationSuperiorModule.bindModel, which returns it unchanged. The static
 * create, provideFromProvider and provideChecked methods let callers do the same work with or
 * without a factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.RelationSuperiorContract;
import com.dalribex.multiuseryu2le.mvp.model.RelationSuperiorModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RelationSuperiorModelFactory implements Factory<RelationSuperiorContract.Model> {
  private final RelationSuperiorModule module;

  /**
   * Asked once per get(), so repeated calls return whatever that provider yields each time.
   */
  private final Provider<RelationSuperiorModel> modelProvider;

  public RelationSuperiorModelFactory(RelationSuperiorModule module, Provider<RelationSuperiorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static RelationSuperiorModelFactory create(RelationSuperiorModule module, Provider<RelationSuperiorModel> modelProvider) {
    return new RelationSuperiorModelFactory(module, modelProvider);
  }

  public static RelationSuperiorContract.Model provideFromProvider(RelationSuperiorModule module, Provider<RelationSuperiorModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static RelationSuperiorContract.Model provideChecked(RelationSuperiorModule module, RelationSuperiorModel model) {
    // A null from bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelationSuperiorContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
