/*
 * Supplies ConnectActivityViewModel objects through Dagger's Factory interface, built from a
 * ConfigRepository and a GateWayRepo. get() resolves both Providers on each call and routes them
 * through newInstance, which uses new, so every call returns a separate view model. create and the
 * constructor only store the Providers.
 */
package com.prirovia.gateway.screens.connect.viewModel;

import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectActivityViewModel_Factory implements Factory<ConnectActivityViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GateWayRepo> gateWayRepoProvider;

  public ConnectActivityViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.gateWayRepoProvider = gateWayRepoProvider;
  }

  @Override
  public ConnectActivityViewModel get() {
    // The config repository is resolved before the gateway repo, matching the order of the view
    // model constructor's parameters.
    return newInstance(configRepositoryProvider.get(), gateWayRepoProvider.get());
  }

  public static ConnectActivityViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    return new ConnectActivityViewModel_Factory(configRepositoryProvider, gateWayRepoProvider);
  }

  public static ConnectActivityViewModel newInstance(ConfigRepository configRepository,
      GateWayRepo gateWayRepo) {
    return new ConnectActivityViewModel(configRepository, gateWayRepo);
  }
}
