/*
 * Sets the AppViewModelFactory field of a LoginFallbackFragment from a provider. injectMembers
 * reads the provider on each call and hands the result to the static setter, which can also be
 * called directly with a factory that is already built.
 */
package com.prirovia.gateway.screens.transaction.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginFallbackFragment_MembersInjector implements MembersInjector<LoginFallbackFragment> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public LoginFallbackFragment_MembersInjector(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginFallbackFragment> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new LoginFallbackFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginFallbackFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginFallbackFragment instance,
      AppViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it cannot be private, and a second injection replaces any
    // earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
