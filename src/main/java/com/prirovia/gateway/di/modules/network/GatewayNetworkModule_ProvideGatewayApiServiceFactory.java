/*
 * Supplies the GatewayApiService to the object graph. get() takes a Retrofit from its provider and
 * passes it to the module's provideGatewayApiService through the static helper, which throws if
 * the module returns null.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.network.apiInterface.GatewayApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GatewayNetworkModule_ProvideGatewayApiServiceFactory implements Factory<GatewayApiService> {
  private final GatewayNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GatewayNetworkModule_ProvideGatewayApiServiceFactory(GatewayNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GatewayApiService get() {
    // The Retrofit is fetched on every call, so a new service object may be built each time unless
    // the binding that uses this factory is cached.
    return provideGatewayApiService(module, retrofitProvider.get());
  }

  public static GatewayNetworkModule_ProvideGatewayApiServiceFactory create(
      GatewayNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new GatewayNetworkModule_ProvideGatewayApiServiceFactory(module, retrofitProvider);
  }

  public static GatewayApiService provideGatewayApiService(GatewayNetworkModule instance,
      Retrofit retrofit) {
    // The method is static, so code that already holds a module and a Retrofit gets the same null
    // check without going through a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayApiService(retrofit));
  }
}
