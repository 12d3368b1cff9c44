/*
 * Sets the appViewModelFactory field of a RedirectActivity from the stored AppViewModelFactory
 * provider when injectMembers runs. It follows the same pattern as the ComplianceDialogActivity
 * injector.
 */
package com.prirovia.gateway.screens.common;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedirectActivity_MembersInjector implements MembersInjector<RedirectActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  public RedirectActivity_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
  }

  public static MembersInjector<RedirectActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    return new RedirectActivity_MembersInjector(appViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RedirectActivity instance) {
    // The provider is read at injection time, not when this injector is constructed.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
  }

  public static void injectAppViewModelFactory(RedirectActivity instance,
      AppViewModelFactory appViewModelFactory) {
    // This is a plain assignment with no null check, so a null factory from the provider is stored
    // as it is.
    instance.appViewModelFactory = appViewModelFactory;
  }
}
