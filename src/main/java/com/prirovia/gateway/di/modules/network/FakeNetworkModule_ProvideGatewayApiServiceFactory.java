/*
 * Creates the FakeApiService interface by passing a Retrofit from its provider to
 * FakeNetworkModule.provideGatewayApiService, and rejects a null service. FakeApiService is also
 * the fourth dependency of the config repository factory.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.network.apiInterface.FakeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FakeNetworkModule_ProvideGatewayApiServiceFactory implements Factory<FakeApiService> {
  private final FakeNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FakeNetworkModule_ProvideGatewayApiServiceFactory(FakeNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FakeApiService get() {
    // The Retrofit is resolved here on each call, not when the factory is built.
    return provideGatewayApiService(module, retrofitProvider.get());
  }

  public static FakeNetworkModule_ProvideGatewayApiServiceFactory create(FakeNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FakeNetworkModule_ProvideGatewayApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Has the same method name as in the ConfigNetworkModule factory, but it calls FakeNetworkModule
   * and returns FakeApiService.
   */
  public static FakeApiService provideGatewayApiService(FakeNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayApiService(retrofit));
  }
}
