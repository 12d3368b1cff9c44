/*
 * Supplies TransactionActivityViewModel objects to Dagger from two providers, one for
 * ConfigRepository and one for GateWayRepo. get resolves both providers and forwards to
 * newInstance, which only calls the constructor. Because newInstance is static, a view model can
 * be built from repositories that are already resolved, without a factory object.
 */
package com.prirovia.gateway.screens.transaction.viewModel;

import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TransactionActivityViewModel_Factory implements Factory<TransactionActivityViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GateWayRepo> gateWayRepoProvider;

  public TransactionActivityViewModel_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.gateWayRepoProvider = gateWayRepoProvider;
  }

  @Override
  public TransactionActivityViewModel get() {
    return newInstance(configRepositoryProvider.get(), gateWayRepoProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so no repository is created until get runs.
   */
  public static TransactionActivityViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GateWayRepo> gateWayRepoProvider) {
    return new TransactionActivityViewModel_Factory(configRepositoryProvider, gateWayRepoProvider);
  }

  public static TransactionActivityViewModel newInstance(ConfigRepository configRepository,
      GateWayRepo gateWayRepo) {
    return new TransactionActivityViewModel(configRepository, gateWayRepo);
  }
}
