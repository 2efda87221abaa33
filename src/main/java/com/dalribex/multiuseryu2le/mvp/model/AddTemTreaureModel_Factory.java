package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.i_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AddTemTreaureModel. Each get() calls all three providers and returns a new instance.
 */
public final class AddTemTreaureModel_Factory implements Factory<AddTemTreaureModel> {
  private final Provider<i_2> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddTemTreaureModel_Factory(Provider<i_2> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddTemTreaureModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static AddTemTreaureModel_Factory create(Provider<i_2> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddTemTreaureModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The result has gson and application unset until its members are injected.
   */
  public static AddTemTreaureModel newInstance(i_2 appmanager) {
    return new AddTemTreaureModel(appmanager);
  }

  /**
   * The setters come from AddTemTreaureModelMembersInjector, whose name has no underscore. The
   * constructor completes before either field is written.
   */
  public static AddTemTreaureModel provideInstance(Provider<i_2> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    AddTemTreaureModel instance = new AddTemTreaureModel(managerProvider.get());
    AddTemTreaureModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddTemTreaureModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
