/*
 * Produces MFHoldingsViewModel objects for Dagger from a single GateWayRepo dependency. get()
 * resolves the stored Provider on each call and passes the repo to newInstance, which constructs a
 * new view model.
 */
package com.prirovia.gateway.screens.mutualfunds.viewmodel;

import com.prirovia.gateway.screens.connect.repo.GateWayRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFHoldingsViewModel_Factory implements Factory<MFHoldingsViewModel> {
  private final Provider<GateWayRepo> gateWayRepoProvider;

  public MFHoldingsViewModel_Factory(Provider<GateWayRepo> gateWayRepoProvider) {
    this.gateWayRepoProvider = gateWayRepoProvider;
  }

  @Override
  public MFHoldingsViewModel get() {
    // The Provider is asked anew on each call, so the repo's lifetime follows the Provider's
    // binding.
    return newInstance(gateWayRepoProvider.get());
  }

  public static MFHoldingsViewModel_Factory create(Provider<GateWayRepo> gateWayRepoProvider) {
    return new MFHoldingsViewModel_Factory(gateWayRepoProvider);
  }

  public static MFHoldingsViewModel newInstance(GateWayRepo gateWayRepo) {
    return new MFHoldingsViewModel(gateWayRepo);
  }
}
