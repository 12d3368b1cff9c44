/*
 * Builds the OkHttpClient for ConfigNetworkModule from three interceptors: a plain Interceptor, a
 * CurlInterceptor and an HttpLoggingInterceptor. Each is held as a provider and resolved only
 * inside get(). The three are passed positionally to provideGatewayHttpClient, and a null client
 * is rejected. The Interceptor type matches what
 * ConfigNetworkModule_ProvideConfigInterceptorFactory supplies, and the OkHttpClient type matches
 * the first dependency of ConfigNetworkModule_ProvideGatewayRetrofitFactory.
 */
package com.prirovia.gateway.di.modules.network;

import com.moczul.ok2curl.CurlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ConfigNetworkModule_ProvideGatewayHttpClientFactory implements Factory<OkHttpClient> {
  private final ConfigNetworkModule module;

  /**
   * Typed as plain Interceptor, unlike the FakeNetworkModule client factory, which asks for
   * FakeInterceptor specifically.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<CurlInterceptor> curlInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ConfigNetworkModule_ProvideGatewayHttpClientFactory(ConfigNetworkModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<CurlInterceptor> curlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.curlInterceptorProvider = curlInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so a failure resolving the Interceptor stops the curl
    // and logging providers from being queried.
    return provideGatewayHttpClient(module, interceptorProvider.get(), curlInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static ConfigNetworkModule_ProvideGatewayHttpClientFactory create(
      ConfigNetworkModule module, Provider<Interceptor> interceptorProvider,
      Provider<CurlInterceptor> curlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ConfigNetworkModule_ProvideGatewayHttpClientFactory(module, interceptorProvider, curlInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideGatewayHttpClient(ConfigNetworkModule instance,
      Interceptor interceptor, CurlInterceptor curlInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayHttpClient(interceptor, curlInterceptor, httpLoggingInterceptor));
  }
}
