/*
 * Builds PersonMsgUpdateModel objects for Dagger. The constructor receives the repository manager,
 * and then PersonMsgUpdateModelMembersInjector's static methods assign the Gson and Application
 * fields. get() and provideInstance follow this same path, while newInstance constructs only.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonMsgUpdateModelFactory implements Factory<PersonMsgUpdateModel> {
  /**
   * The only provider whose value goes to the constructor; the other two are used for field
   * injection.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonMsgUpdateModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a separate model by delegating to provideInstance.
   */
  @Override
  public PersonMsgUpdateModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static PersonMsgUpdateModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PersonMsgUpdateModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model without setting its gson or application fields; the caller must inject them.
   */
  public static PersonMsgUpdateModel newInstance(IRepositoryManager repositoryManager) {
    return new PersonMsgUpdateModel(repositoryManager);
  }

  public static PersonMsgUpdateModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Injection follows construction, so values assigned here are absent while the constructor
    // runs.
    PersonMsgUpdateModel instance = new PersonMsgUpdateModel(repositoryManager.get());
    PersonMsgUpdateModelMembersInjector.injectGson(instance, gsonProvider.get());
    PersonMsgUpdateModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
