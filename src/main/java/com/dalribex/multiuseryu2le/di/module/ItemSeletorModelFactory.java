/*
 * Provides ItemSelectorContract.Model by asking the provider for an ItemSeletorModel and routing
 * it through ItemSeletorModule.bindModel, which returns it unchanged. get(), provideFromProvider
 * and provideChecked form one chain, and the static forms do the same work without a factory
 * object.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ItemSelectorContract;
import com.dalribex.multiuseryu2le.mvp.model.ItemSeletorModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemSeletorModelFactory implements Factory<ItemSelectorContract.Model> {
  private final ItemSeletorModule module;

  /**
   * Read on each get(); nothing is stored between calls.
   */
  private final Provider<ItemSeletorModel> modelProvider;

  public ItemSeletorModelFactory(ItemSeletorModule module, Provider<ItemSeletorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ItemSeletorModelFactory create(ItemSeletorModule module, Provider<ItemSeletorModel> modelProvider) {
    return new ItemSeletorModelFactory(module, modelProvider);
  }

  public static ItemSelectorContract.Model provideFromProvider(ItemSeletorModule module, Provider<ItemSeletorModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static ItemSelectorContract.Model provideChecked(ItemSeletorModule module, ItemSeletorModel model) {
    // A null from bindModel ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemSelectorContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
