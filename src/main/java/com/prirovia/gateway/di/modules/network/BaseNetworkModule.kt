/*
 * Provides the single instances that each service chain builds on, plus two helpers that assemble
 * them. httpClient adds the chain's own interceptor ahead of the curl and logging interceptors, so
 * those two see any headers the first one added. retrofit joins a base URL, a client, the Gson
 * converter and the coroutine call adapter.
 */
package com.prirovia.gateway.di.modules.network

import android.util.Log
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import com.prirovia.gateway.BuildConfig
import com.prirovia.gateway.base.Session.SessionManager
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * What the gateway, config and fake chains share: the session, the converter, the call adapter
 * and the logging interceptors.
 */
@Module
class BaseNetworkModule {
    /**
     * One SessionManager per graph. The config and gateway interceptors both receive this same
     * instance.
     */
    @Provides
    @Singleton
    fun provideSessionManager(): SessionManager = SessionManager()

    /**
     * Gson with default settings: no custom adapters and no naming policy.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create(GsonBuilder().create())

    @Provides
    @Singleton
    fun provideCoroutineCallAdapter(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()

    /**
     * Sends each curl command that the curl interceptor produces to logcat under the tag Ok2Curl.
     */
    @Provides
    @Singleton
    fun provideLogger(): Logger = object : Logger {
        override fun log(message: String) {
            Log.d("Ok2Curl", message)
        }
    }

    @Provides
    @Singleton
    fun provideCurlInterceptor(loggable: Logger): CurlInterceptor = CurlInterceptor(loggable)

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor { Log.d("OkHttp", it) }.apply {
        // Logs full bodies in debug builds only; release builds log no HTTP traffic through this
        // interceptor.
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
}

/**
 * The client of one chain: its own interceptor first, then the shared curl and logging ones.
 */
internal fun httpClient(interceptor: Interceptor, curlInterceptor: CurlInterceptor, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(curlInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .build()

/**
 * Retrofit rejects a base URL whose path does not end in a slash, throwing when build runs.
 */
internal fun retrofit(
    baseUrl: String,
    okHttpClient: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    coroutineCallAdapterFactory: CoroutineCallAdapterFactory
): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(okHttpClient)
    .addConverterFactory(gsonConverterFactory)
    .addCallAdapterFactory(coroutineCallAdapterFactory)
    .build()
