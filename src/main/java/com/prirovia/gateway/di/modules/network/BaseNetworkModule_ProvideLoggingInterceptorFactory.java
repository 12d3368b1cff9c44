/*
 * Provides the OkHttp HttpLoggingInterceptor from BaseNetworkModule; both gateway HTTP client
 * factories in this package take a provider of this type as their third dependency.
 */
package com.prirovia.gateway.di.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BaseNetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideLoggingInterceptorFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static BaseNetworkModule_ProvideLoggingInterceptorFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException here, rather than a null
   * interceptor reaching a client.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
