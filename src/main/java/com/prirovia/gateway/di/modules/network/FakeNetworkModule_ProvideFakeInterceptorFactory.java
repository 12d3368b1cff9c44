/*
 * Supplies the FakeInterceptor from FakeNetworkModule and has no dependencies of its own;
 * FakeNetworkModule_ProvideGatewayHttpClientFactory asks for this interceptor type.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.network.interceptor.FakeInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeNetworkModule_ProvideFakeInterceptorFactory implements Factory<FakeInterceptor> {
  private final FakeNetworkModule module;

  public FakeNetworkModule_ProvideFakeInterceptorFactory(FakeNetworkModule module) {
    this.module = module;
  }

  @Override
  public FakeInterceptor get() {
    return provideFakeInterceptor(module);
  }

  public static FakeNetworkModule_ProvideFakeInterceptorFactory create(FakeNetworkModule module) {
    return new FakeNetworkModule_ProvideFakeInterceptorFactory(module);
  }

  /**
   * Each call asks the module again; a null FakeInterceptor throws NullPointerException.
   */
  public static FakeInterceptor provideFakeInterceptor(FakeNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFakeInterceptor());
  }
}
