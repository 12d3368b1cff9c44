/*
 * Builds the Retrofit instance for ConfigNetworkModule from an OkHttpClient, a
 * GsonConverterFactory and a CoroutineCallAdapterFactory. Each is resolved from its provider when
 * get() is called and passed to provideGatewayRetrofit. The converter and adapter types match what
 * BaseNetworkModule's factories supply, and the client type matches
 * ConfigNetworkModule_ProvideGatewayHttpClientFactory. The resulting Retrofit is the type
 * ConfigNetworkModule_ProvideGatewayApiServiceFactory consumes, and a null Retrofit from the
 * module throws.
 */
package com.prirovia.gateway.di.modules.network;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConfigNetworkModule_ProvideGatewayRetrofitFactory implements Factory<Retrofit> {
  private final ConfigNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public ConfigNetworkModule_ProvideGatewayRetrofitFactory(ConfigNetworkModule module,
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
    // Left-to-right evaluation resolves the client first, then the converter, then the call
    // adapter; if one throws, the rest are not requested.
    return provideGatewayRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), coroutineCallAdapterFactoryProvider.get());
  }

  public static ConfigNetworkModule_ProvideGatewayRetrofitFactory create(
      ConfigNetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new ConfigNetworkModule_ProvideGatewayRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, coroutineCallAdapterFactoryProvider);
  }

  /**
   * Accepts already-built parts, so a Retrofit can be assembled without going through providers.
   */
  public static Retrofit provideGatewayRetrofit(ConfigNetworkModule instance,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayRetrofit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory));
  }
}
