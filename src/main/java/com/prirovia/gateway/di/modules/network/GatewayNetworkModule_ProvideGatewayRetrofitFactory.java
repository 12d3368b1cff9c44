/*
 * Supplies the gateway Retrofit instance built by GatewayNetworkModule, with the same structure as
 * the FakeNetworkModule factory but the real module in its place. get() draws an OkHttpClient, a
 * GsonConverterFactory and a CoroutineCallAdapterFactory from their providers. It passes them with
 * the module to the static provideGatewayRetrofit, which calls the module and throws on null. The
 * OkHttpClient provider can be GatewayNetworkModule_ProvideGatewayHttpClientFactory, so asking for
 * Retrofit may in turn build the interceptors and the client.
 */
package com.prirovia.gateway.di.modules.network;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GatewayNetworkModule_ProvideGatewayRetrofitFactory implements Factory<Retrofit> {
  private final GatewayNetworkModule module;

  /**
   * Supplies the client that Retrofit uses for transport. It is queried first in get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public GatewayNetworkModule_ProvideGatewayRetrofitFactory(GatewayNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches fresh arguments from all three providers and then builds through the
    // module.
    return provideGatewayRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), coroutineCallAdapterFactoryProvider.get());
  }

  public static GatewayNetworkModule_ProvideGatewayRetrofitFactory create(
      GatewayNetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new GatewayNetworkModule_ProvideGatewayRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, coroutineCallAdapterFactoryProvider);
  }

  public static Retrofit provideGatewayRetrofit(GatewayNetworkModule instance,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    // NullPointerException is raised here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayRetrofit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory));
  }
}
