/*
 * Builds AddOrEditAddressModel objects on demand for Dagger's object graph. The repository manager
 * is passed to the constructor, then the Gson and Application values are written into the new
 * object's fields through the static setters of AddOrEditAddressModel_MembersInjector. get() and
 * the static provideInstance take this same path; newInstance runs only the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrEditAddressModel_Factory implements Factory<AddOrEditAddressModel> {
  /**
   * Held rather than resolved, so each get() call asks the providers afresh.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddOrEditAddressModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddOrEditAddressModel get() {
    // Each call produces a new model; whether the manager, Gson and Application objects are shared
    // depends on how their providers are bound.
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static AddOrEditAddressModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddOrEditAddressModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset; a caller using it must inject them afterwards.
   */
  public static AddOrEditAddressModel newInstance(IRepositoryManager appmanager) {
    return new AddOrEditAddressModel(appmanager);
  }

  public static AddOrEditAddressModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Fields are injected only after the constructor returns, so the constructor cannot read mGson
    // or mApplication.
    AddOrEditAddressModel instance = new AddOrEditAddressModel(managerProvider.get());
    AddOrEditAddressModel_MembersInjector.injectGson(instance, gsonProvider.get());
    AddOrEditAddressModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
