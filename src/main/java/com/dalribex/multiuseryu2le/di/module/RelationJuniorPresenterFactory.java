/*
 * Resolves JuniorTokenContract.Model by getting a RelationJuniorModel from modelProvider and
 * passing it to RelationJuniorModule.bindRelationJunior, which returns the same object. get
 * delegates to provideInstance and then to proxyProvide. The static entry points let a caller
 * resolve the value without holding a factory, and nothing is cached between calls.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.JuniorTokenContract;
import com.dalribex.multiuseryu2le.mvp.model.RelationJuniorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RelationJuniorPresenterFactory implements Factory<JuniorTokenContract.Model> {
  private final RelationJuniorModule module;

  private final Provider<RelationJuniorModel> modelProvider;

  public RelationJuniorPresenterFactory(
      RelationJuniorModule module, Provider<RelationJuniorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public JuniorTokenContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RelationJuniorPresenterFactory create(
      RelationJuniorModule module, Provider<RelationJuniorModel> modelProvider) {
    return new RelationJuniorPresenterFactory(module, modelProvider);
  }

  public static JuniorTokenContract.Model provideInstance(
      RelationJuniorModule module, Provider<RelationJuniorModel> modelProvider) {
    // The provider runs first, so its own failures surface before the module is touched.
    return proxyProvide(module, modelProvider.get());
  }

  public static JuniorTokenContract.Model proxyProvide(
      RelationJuniorModule instance, RelationJuniorModel relationJuniorLM) {
    // A null yields NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.bindRelationJunior(relationJuniorLM),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
