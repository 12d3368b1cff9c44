/*
 * Puts an AppViewModelFactory into a ConnectActivity through Dagger's MembersInjector interface.
 * create or the constructor only keeps a Provider. injectMembers pulls one factory from it and
 * hands it to the static injectViewModelFactory, which does the plain field write.
 */
package com.prirovia.gateway.screens.connect.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectActivity_MembersInjector implements MembersInjector<ConnectActivity> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public ConnectActivity_MembersInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConnectActivity> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new ConnectActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConnectActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConnectActivity instance,
      AppViewModelFactory viewModelFactory) {
    // The direct write needs viewModelFactory to be non-private in ConnectActivity. Before this
    // runs, the field holds null unless the activity set it.
    instance.viewModelFactory = viewModelFactory;
  }
}
