/*
 * Builds the OkHttpClient for FakeNetworkModule from a FakeInterceptor, a CurlInterceptor and an
 * HttpLoggingInterceptor. These are resolved from their providers in that order when get() runs
 * and passed to provideGatewayHttpClient. It matches the ConfigNetworkModule client factory except
 * that the first dependency is the concrete FakeInterceptor, which
 * FakeNetworkModule_ProvideFakeInterceptorFactory supplies, rather than the Interceptor binding. A
 * null client from the module throws.
 */
package com.prirovia.gateway.di.modules.network;

import com.moczul.ok2curl.CurlInterceptor;
import com.prirovia.gateway.network.interceptor.FakeInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class FakeNetworkModule_ProvideGatewayHttpClientFactory implements Factory<OkHttpClient> {
  private final FakeNetworkModule module;

  /**
   * Keyed by FakeInterceptor, not Interceptor, so it cannot pick up the config interceptor
   * binding.
   */
  private final Provider<FakeInterceptor> interceptorProvider;

  private final Provider<CurlInterceptor> curlInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public FakeNetworkModule_ProvideGatewayHttpClientFactory(FakeNetworkModule module,
      Provider<FakeInterceptor> interceptorProvider,
      Provider<CurlInterceptor> curlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.curlInterceptorProvider = curlInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // If resolving the FakeInterceptor throws, the curl and logging providers are never queried,
    // because Java evaluates arguments left to right.
    return provideGatewayHttpClient(module, interceptorProvider.get(), curlInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static FakeNetworkModule_ProvideGatewayHttpClientFactory create(
      FakeNetworkModule module, Provider<FakeInterceptor> interceptorProvider,
      Provider<CurlInterceptor> curlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new FakeNetworkModule_ProvideGatewayHttpClientFactory(module, interceptorProvider, curlInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideGatewayHttpClient(FakeNetworkModule instance,
      FakeInterceptor interceptor, CurlInterceptor curlInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayHttpClient(interceptor, curlInterceptor, httpLoggingInterceptor));
  }
}
