/*
 * Builds RelationJuniorModel objects in two steps: the constructor receives the repository
 * manager, then RelationJuniorModel_MembersInjector's static setters store Gson and Application in
 * fields. get() uses provideInstance for the full sequence; newInstance does the constructor step
 * only.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class RelationJuniorModelFactory implements dagger.internal.Factory<RelationJuniorModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RelationJuniorModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call constructs a new RelationJuniorModel and queries each provider once.
   */
  @Override
  public RelationJuniorModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static RelationJuniorModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance must exist before the setters can write its fields, so it is created first.
    RelationJuniorModel instance = new RelationJuniorModel(managerProvider.get());
    RelationJuniorModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RelationJuniorModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers; none is called here.
   */
  public static RelationJuniorModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RelationJuniorModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * This method does not set Gson or Application, because the setters are never called on this
   * path.
   */
  public static RelationJuniorModel newInstance(IRepositoryManager repositoryManager) {
    return new RelationJuniorModel(repositoryManager);
  }
}
