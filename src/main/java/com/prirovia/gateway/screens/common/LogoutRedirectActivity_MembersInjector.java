/*
 * Injects an AppViewModelFactory into the viewModelFactory field of a LogoutRedirectActivity. The
 * value is taken from the stored provider at each injectMembers call.
 */
package com.prirovia.gateway.screens.common;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutRedirectActivity_MembersInjector implements MembersInjector<LogoutRedirectActivity> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public LogoutRedirectActivity_MembersInjector(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LogoutRedirectActivity> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new LogoutRedirectActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LogoutRedirectActivity instance) {
    // Nothing is assigned until this call, so the field keeps its prior value until injection
    // runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LogoutRedirectActivity instance,
      AppViewModelFactory viewModelFactory) {
    // The field is assigned directly, so renaming it or making it private breaks this class at
    // compile time.
    instance.viewModelFactory = viewModelFactory;
  }
}
