/*
 * Builds SmallPlugViewModel instances for Dagger by taking a ConfigRepository and a GateWayRepo
 * from their providers and passing both to the view model constructor. The static create method
 * only wraps the two providers. Each get call asks the providers again, so whether repositories
 * are shared depends on how those providers are scoped.
 */
package com.prirovia.gateway.screens.smallplug.viewModel;

import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SmallPlugViewModel_Factory implements Factory<SmallPlugViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GateWayRepo> gateWayRepoProvider;

  public SmallPlugViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.gateWayRepoProvider = gateWayRepoProvider;
  }

  @Override
  public SmallPlugViewModel get() {
    // The arguments are fetched in constructor order: the config repository first, then the
    // gateway repo.
    return newInstance(configRepositoryProvider.get(), gateWayRepoProvider.get());
  }

  public static SmallPlugViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    return new SmallPlugViewModel_Factory(configRepositoryProvider, gateWayRepoProvider);
  }

  public static SmallPlugViewModel newInstance(ConfigRepository configRepository,
      GateWayRepo gateWayRepo) {
    return new SmallPlugViewModel(configRepository, gateWayRepo);
  }
}
