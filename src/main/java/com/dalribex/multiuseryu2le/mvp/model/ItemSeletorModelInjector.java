/*
 * Assigns Gson and Application into an ItemSeletorModel that already exists. injectMembers reads
 * one value from each provider and passes it to the static setters. ItemSeletorModelFactory uses
 * the same setters right after construction, so both routes set the same two fields.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ItemSeletorModelInjector implements dagger.MembersInjector<ItemSeletorModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ItemSeletorModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ItemSeletorModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ItemSeletorModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * The providers are queried on every call, Gson first and then Application.
   */
  @Override
  public void injectMembers(ItemSeletorModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ItemSeletorModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ItemSeletorModel instance, Application application) {
    instance.application = application;
  }
}
