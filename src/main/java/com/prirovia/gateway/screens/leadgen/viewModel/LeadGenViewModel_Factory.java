/*
 * Creates LeadGenViewModel objects for Dagger from a ConfigRepository and a GateWayRepo. The
 * constructor and create store the two Providers. get() resolves both on every call, config first,
 * and passes them to newInstance, which builds a new view model each time.
 */
package com.prirovia.gateway.screens.leadgen.viewModel;

import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadGenViewModel_Factory implements Factory<LeadGenViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GateWayRepo> gateWayRepoProvider;

  public LeadGenViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.gateWayRepoProvider = gateWayRepoProvider;
  }

  @Override
  public LeadGenViewModel get() {
    return newInstance(configRepositoryProvider.get(), gateWayRepoProvider.get());
  }

  public static LeadGenViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    return new LeadGenViewModel_Factory(configRepositoryProvider, gateWayRepoProvider);
  }

  public static LeadGenViewModel newInstance(ConfigRepository configRepository,
      GateWayRepo gateWayRepo) {
    // Being static, this lets a caller that already holds both dependencies build a view model
    // without any Provider.
    return new LeadGenViewModel(configRepository, gateWayRepo);
  }
}
