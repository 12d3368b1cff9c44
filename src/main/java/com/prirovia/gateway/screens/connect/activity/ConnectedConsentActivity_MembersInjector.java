/*
 * Fills the viewModelFactory field of a ConnectedConsentActivity with a factory taken from a
 * stored Provider, using Dagger's MembersInjector. The Provider is kept unresolved until
 * injectMembers runs, and the assignment itself lives in a static method that skips the Provider.
 */
package com.prirovia.gateway.screens.connect.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectedConsentActivity_MembersInjector implements MembersInjector<ConnectedConsentActivity> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public ConnectedConsentActivity_MembersInjector(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConnectedConsentActivity> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new ConnectedConsentActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConnectedConsentActivity instance) {
    // No null check is made, so if the Provider yields null, the activity's field is set to null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConnectedConsentActivity instance,
      AppViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
