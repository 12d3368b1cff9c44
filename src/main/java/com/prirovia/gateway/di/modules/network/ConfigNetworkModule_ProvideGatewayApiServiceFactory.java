/*
 * Creates the ConfigService Retrofit interface by handing a Retrofit instance from its provider to
 * ConfigNetworkModule.provideGatewayApiService; its type matches the ConfigService dependency of
 * ConfigNetworkModule_ProvideConfigRepositoryFactory.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.network.apiInterface.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigNetworkModule_ProvideGatewayApiServiceFactory implements Factory<ConfigService> {
  private final ConfigNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConfigNetworkModule_ProvideGatewayApiServiceFactory(ConfigNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigService get() {
    // The Retrofit is resolved on each get(), so whether services share one Retrofit depends on
    // how that binding is scoped.
    return provideGatewayApiService(module, retrofitProvider.get());
  }

  public static ConfigNetworkModule_ProvideGatewayApiServiceFactory create(
      ConfigNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfigNetworkModule_ProvideGatewayApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Returns ConfigService; a null result from the module throws NullPointerException.
   */
  public static ConfigService provideGatewayApiService(ConfigNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayApiService(retrofit));
  }
}
