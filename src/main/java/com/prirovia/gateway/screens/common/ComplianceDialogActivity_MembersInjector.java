/*
 * Fills the appViewModelFactory field of a ComplianceDialogActivity. When injectMembers is called,
 * it writes in an AppViewModelFactory taken from the stored provider.
 */
package com.prirovia.gateway.screens.common;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplianceDialogActivity_MembersInjector implements MembersInjector<ComplianceDialogActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  public ComplianceDialogActivity_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
  }

  public static MembersInjector<ComplianceDialogActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider) {
    return new ComplianceDialogActivity_MembersInjector(appViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ComplianceDialogActivity instance) {
    // The provider is asked on each injection, so every injected activity receives whatever that
    // provider returns at that moment.
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
  }

  public static void injectAppViewModelFactory(ComplianceDialogActivity instance,
      AppViewModelFactory appViewModelFactory) {
    // This is a direct field write, so the field must stay visible to this package. A null
    // instance throws NullPointerException.
    instance.appViewModelFactory = appViewModelFactory;
  }
}
