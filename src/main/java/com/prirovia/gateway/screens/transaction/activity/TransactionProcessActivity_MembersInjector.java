/*
 * Fills the appViewModelFactory field of a TransactionProcessActivity. injectMembers gets a
 * factory from the held provider at call time and passes it to the static injector, which does a
 * plain field assignment. Instances are obtained through create, which only wraps the provider.
 */
package com.prirovia.gateway.screens.transaction.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TransactionProcessActivity_MembersInjector implements MembersInjector<TransactionProcessActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  public TransactionProcessActivity_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
  }

  public static MembersInjector<TransactionProcessActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    return new TransactionProcessActivity_MembersInjector(appViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionProcessActivity instance) {
    // The provider is queried on every injection, not once at construction, so each activity gets
    // whatever the provider returns at that moment.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
  }

  public static void injectAppViewModelFactory(TransactionProcessActivity instance,
      AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }
}
