/*
 * Wires the config chain. An interceptor stamps every request with the gateway name held by the
 * shared SessionManager. The client and Retrofit point at the current environment's config API
 * URL, and the repository combines the config service with the gateway and fake services. The
 * gateway name is read as each request is sent, not when the interceptor is built, so a later
 * change to the session applies to later requests.
 */
package com.prirovia.gateway.di.modules.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.moczul.ok2curl.CurlInterceptor
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.base.Session.SessionManager
import com.prirovia.gateway.data.ConfigRepository
import com.prirovia.gateway.data.ConfigRepositoryImp
import com.prirovia.gateway.network.apiInterface.ConfigService
import com.prirovia.gateway.network.apiInterface.FakeApiService
import com.prirovia.gateway.network.apiInterface.GatewayApiService
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
class ConfigNetworkModule {
    /**
     * Names the gateway whose configuration is asked for.
     */
    @Provides
    @Singleton
    fun provideConfigInterceptor(sessionManager: SessionManager): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("x-gateway-name", sessionManager.gateway).build())
    }

    /**
     * Builds this chain's client, with the plain Interceptor bound above placed first.
     */
    @Provides
    @Singleton
    fun provideGatewayHttpClient(
        interceptor: Interceptor,
        curlInterceptor: CurlInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = httpClient(interceptor, curlInterceptor, httpLoggingInterceptor)

    /**
     * Reads Global.environment once, when this singleton is first created, so an environment set
     * later takes effect only in a new graph.
     */
    @Provides
    @Singleton
    fun provideGatewayRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory
    ): Retrofit = retrofit(Global.environment.configApiUrl, okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory)

    @Provides
    @Singleton
    fun provideGatewayApiService(retrofit: Retrofit): ConfigService = retrofit.create(ConfigService::class.java)

    /**
     * The repository constructor takes the gateway service before the session manager, which is a
     * different order from these parameters.
     */
    @Provides
    @Singleton
    fun provideConfigRepository(
        configService: ConfigService,
        sessionManager: SessionManager,
        gatewayApiService: GatewayApiService,
        fakeApiService: FakeApiService
    ): ConfigRepository = ConfigRepositoryImp(configService, gatewayApiService, sessionManager, fakeApiService)
}
