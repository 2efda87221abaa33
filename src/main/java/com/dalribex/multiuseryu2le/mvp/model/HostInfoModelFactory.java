/*
 * Dagger factory that builds a HostInfoModel on each get(). It passes the repository manager to
 * the constructor, then writes gson and application directly into the new object's fields rather
 * than going through a members injector.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Produces a new HostInfoModel on every get(), with its gson and application fields set.
 */
public final class HostInfoModelFactory implements dagger.internal.Factory<HostInfoModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HostInfoModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HostInfoModel get() {
    // The constructor runs before the two field writes, so gson and application are still unset
    // while it runs.
    HostInfoModel instance = new HostInfoModel(managerProvider.get());
    instance.gson = gsonProvider.get();
    // All three providers are queried on every get(), so sharing across models depends only on how
    // those providers are scoped.
    instance.application = applicationProvider.get();
    return instance;
  }

  public static HostInfoModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HostInfoModelFactory(managerProvider, gsonProvider, applicationProvider);
  }
}
