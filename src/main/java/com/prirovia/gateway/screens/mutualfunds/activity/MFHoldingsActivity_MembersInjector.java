/*
 * Sets the viewModelFactory field of an MFHoldingsActivity using a Provider held since
 * construction, per Dagger's MembersInjector. injectMembers resolves that Provider once per call.
 * The static injectViewModelFactory then performs the plain field assignment, and callers with
 * their own factory can use it directly.
 */
package com.prirovia.gateway.screens.mutualfunds.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFHoldingsActivity_MembersInjector implements MembersInjector<MFHoldingsActivity> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public MFHoldingsActivity_MembersInjector(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MFHoldingsActivity> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new MFHoldingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MFHoldingsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MFHoldingsActivity instance,
      AppViewModelFactory viewModelFactory) {
    // The field is written directly, so it must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
