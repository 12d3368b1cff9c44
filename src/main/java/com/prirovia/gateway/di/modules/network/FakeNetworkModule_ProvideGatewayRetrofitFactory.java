/*
 * Supplies the Retrofit instance that FakeNetworkModule builds, as a Dagger Factory. get() pulls
 * an OkHttpClient, a GsonConverterFactory and a CoroutineCallAdapterFactory from their providers.
 * It hands them, with the module, to the static provideGatewayRetrofit, which calls the module
 * method and rejects a null result. The constructor and create only store the module and
 * providers, so nothing is built until get() runs.
 */
package com.prirovia.gateway.di.modules.network;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FakeNetworkModule_ProvideGatewayRetrofitFactory implements Factory<Retrofit> {
  /**
   * Module whose provideGatewayRetrofit does the actual building. It is stored as given, so a null
   * module only fails once get() calls into it.
   */
  private final FakeNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  public FakeNetworkModule_ProvideGatewayRetrofitFactory(FakeNetworkModule module,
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
    // Java evaluates the arguments left to right, so the HTTP client is requested before the
    // converter and the call adapter. Each get() call asks every provider again, so whether the
    // same objects come back depends on those providers.
    return provideGatewayRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), coroutineCallAdapterFactoryProvider.get());
  }

  public static FakeNetworkModule_ProvideGatewayRetrofitFactory create(FakeNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider) {
    return new FakeNetworkModule_ProvideGatewayRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, coroutineCallAdapterFactoryProvider);
  }

  public static Retrofit provideGatewayRetrofit(FakeNetworkModule instance,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory) {
    // If the module method returns null, NullPointerException is thrown here instead of the null
    // reaching the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayRetrofit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory));
  }
}
