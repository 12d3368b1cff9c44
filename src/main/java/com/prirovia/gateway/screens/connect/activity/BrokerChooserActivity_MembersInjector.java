/*
 * Sets the viewModelFactory field of a BrokerChooserActivity object that already exists, through
 * Dagger's MembersInjector contract. The constructor or create stores a Provider. Each
 * injectMembers call asks that Provider for an AppViewModelFactory and passes it to the static
 * setter. The setter can also be called directly by code that already holds a factory.
 */
package com.prirovia.gateway.screens.connect.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrokerChooserActivity_MembersInjector implements MembersInjector<BrokerChooserActivity> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public BrokerChooserActivity_MembersInjector(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BrokerChooserActivity> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new BrokerChooserActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BrokerChooserActivity instance) {
    // The Provider is resolved here rather than in the constructor, so the factory's lifetime
    // follows the Provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BrokerChooserActivity instance,
      AppViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
