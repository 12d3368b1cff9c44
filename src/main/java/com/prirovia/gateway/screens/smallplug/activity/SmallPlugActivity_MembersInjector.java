/*
 * Injects an AppViewModelFactory into a SmallPlugActivity through Dagger's MembersInjector. A
 * Provider stored at construction is resolved on each injectMembers call. The value is passed to a
 * static setter that assigns the activity's viewModelFactory field.
 */
package com.prirovia.gateway.screens.smallplug.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallPlugActivity_MembersInjector implements MembersInjector<SmallPlugActivity> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public SmallPlugActivity_MembersInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SmallPlugActivity> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new SmallPlugActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SmallPlugActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SmallPlugActivity instance,
      AppViewModelFactory viewModelFactory) {
    // The value is assigned without a null check, so a null from the Provider leaves the field
    // null.
    instance.viewModelFactory = viewModelFactory;
  }
}
