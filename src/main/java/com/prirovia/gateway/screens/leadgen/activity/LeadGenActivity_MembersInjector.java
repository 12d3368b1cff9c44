/*
 * Writes an AppViewModelFactory into the viewModelFactory field of a LeadGenActivity, following
 * Dagger's MembersInjector pattern. The Provider kept at construction is resolved once per
 * injectMembers call. The result goes to a static setter that performs the assignment.
 */
package com.prirovia.gateway.screens.leadgen.activity;

import com.prirovia.gateway.di.factory.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadGenActivity_MembersInjector implements MembersInjector<LeadGenActivity> {
  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  public LeadGenActivity_MembersInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LeadGenActivity> create(
      Provider<AppViewModelFactory> viewModelFactoryProvider) {
    return new LeadGenActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LeadGenActivity instance) {
    // If this call is skipped, the activity's field keeps its previous value, null by default.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LeadGenActivity instance,
      AppViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
