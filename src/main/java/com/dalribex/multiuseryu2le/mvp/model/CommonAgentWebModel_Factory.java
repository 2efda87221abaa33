/*
 * Creates CommonAgentWebModel objects for Dagger by passing the repository manager to the
 * constructor and then assigning Gson and Application with CommonAgentWebModel_MembersInjector.
 * get() forwards its stored providers to the static provideInstance, so a component can build the
 * model either through an instance of this factory or through the static method alone.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonAgentWebModel_Factory implements Factory<CommonAgentWebModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonAgentWebModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonAgentWebModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static CommonAgentWebModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommonAgentWebModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only: mGson and mApplication are not set by this method.
   */
  public static CommonAgentWebModel newInstance(IRepositoryManager appmanager) {
    return new CommonAgentWebModel(appmanager);
  }

  public static CommonAgentWebModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    CommonAgentWebModel instance = new CommonAgentWebModel(managerProvider.get());
    CommonAgentWebModel_MembersInjector.injectGson(instance, gsonProvider.get());
    CommonAgentWebModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
