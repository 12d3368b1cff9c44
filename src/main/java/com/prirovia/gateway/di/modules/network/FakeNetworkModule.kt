/*
 * Builds the fake service chain: a FakeInterceptor first, then the shared curl and logging
 * interceptors, on a Retrofit aimed at the current environment's gateway API URL. The resulting
 * FakeApiService goes to the config repository.
 */
package com.prirovia.gateway.di.modules.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.moczul.ok2curl.CurlInterceptor
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.network.apiInterface.FakeApiService
import com.prirovia.gateway.network.interceptor.FakeInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
class FakeNetworkModule {
    /**
     * Built with no session, unlike the gateway interceptor.
     */
    @Provides
    @Singleton
    fun provideFakeInterceptor(): FakeInterceptor = FakeInterceptor()

    @Provides
    @Singleton
    fun provideGatewayHttpClient(
        interceptor: FakeInterceptor,
        curlInterceptor: CurlInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = httpClient(interceptor, curlInterceptor, httpLoggingInterceptor)

    /**
     * Uses the same base URL as the gateway chain; only the first interceptor differs.
     */
    @Provides
    @Singleton
    fun provideGatewayRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory
    ): Retrofit = retrofit(Global.environment.gatewayApiUrl, okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory)

    @Provides
    @Singleton
    fun provideGatewayApiService(retrofit: Retrofit): FakeApiService = retrofit.create(FakeApiService::class.java)
}
