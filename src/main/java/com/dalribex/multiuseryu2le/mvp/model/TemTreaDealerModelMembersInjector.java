/*
 * Completes a TemTreaDealerModel by writing its gson and application fields after the object is
 * built. The providers are captured at construction. injectMembers pulls a Gson and an Application
 * from them on each call and passes the values to the static setters, which assign the fields with
 * no checks.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TemTreaDealerModelMembersInjector implements MembersInjector<TemTreaDealerModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemTreaDealerModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<TemTreaDealerModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TemTreaDealerModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Calling this twice fetches from the providers again and replaces both fields.
   */
  @Override
  public void injectMembers(TemTreaDealerModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(TemTreaDealerModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TemTreaDealerModel instance, Application application) {
    instance.application = application;
  }
}
