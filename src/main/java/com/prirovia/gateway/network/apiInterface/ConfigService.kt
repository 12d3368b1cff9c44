package com.prirovia.gateway.network.apiInterface

import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.data.models.UiConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The config API: the brokers and the UI configuration of a gateway.
 */
interface ConfigService {
    @GET("config/brokers")
    suspend fun getBrokerConfigs(): Response<List<BrokerConfig>>

    @GET("config/gateway/{gateway}")
    suspend fun getUiConfig(@Path("gateway") gateway: String): Response<UiConfig>
}
