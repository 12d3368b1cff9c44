/*
 * Builds the gateway OkHttpClient through GatewayNetworkModule. get() collects a
 * GatewayInterceptor, a CurlInterceptor and an HttpLoggingInterceptor from three providers and
 * passes them to the module's provideGatewayHttpClient by way of the static helper. The module
 * method, not this class, decides how the interceptors are arranged on the client. This class only
 * fixes which instances the module receives and rejects a null client.
 */
package com.prirovia.gateway.di.modules.network;

import com.moczul.ok2curl.CurlInterceptor;
import com.prirovia.gateway.network.interceptor.GatewayInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class GatewayNetworkModule_ProvideGatewayHttpClientFactory implements Factory<OkHttpClient> {
  private final GatewayNetworkModule module;

  /**
   * Yields a GatewayInterceptor, which GatewayNetworkModule_ProvideGatewayInterceptorFactory or
   * GatewayInterceptor_Factory can build from a SessionManager. Which of them feeds this field is
   * set by whoever calls create.
   */
  private final Provider<GatewayInterceptor> interceptorProvider;

  private final Provider<CurlInterceptor> curlInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public GatewayNetworkModule_ProvideGatewayHttpClientFactory(GatewayNetworkModule module,
      Provider<GatewayInterceptor> interceptorProvider,
      Provider<CurlInterceptor> curlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.curlInterceptorProvider = curlInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are queried left to right on each call, so the gateway interceptor is obtained
    // before the curl and logging interceptors.
    return provideGatewayHttpClient(module, interceptorProvider.get(), curlInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static GatewayNetworkModule_ProvideGatewayHttpClientFactory create(
      GatewayNetworkModule module, Provider<GatewayInterceptor> interceptorProvider,
      Provider<CurlInterceptor> curlInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new GatewayNetworkModule_ProvideGatewayHttpClientFactory(module, interceptorProvider, curlInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideGatewayHttpClient(GatewayNetworkModule instance,
      GatewayInterceptor interceptor, CurlInterceptor curlInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws NullPointerException if the module hands back null, so consumers of OkHttpClient
    // never receive a null client from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayHttpClient(interceptor, curlInterceptor, httpLoggingInterceptor));
  }
}
