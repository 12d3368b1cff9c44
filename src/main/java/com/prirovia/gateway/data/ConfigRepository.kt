package com.prirovia.gateway.data

import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.data.models.BrokerParams
import com.prirovia.gateway.data.models.UiConfig
import com.prirovia.gateway.network.Result

/**
 * Broker and UI configuration of the current gateway, from the config API.
 */
interface ConfigRepository {
    val brokerConfigs: List<BrokerConfig>
    val uiConfig: UiConfig?

    suspend fun loadConfig(gateway: String): Result<UiConfig>

    suspend fun getBrokerParams(gateway: String, broker: String, transactionId: String): Result<BrokerParams>
}
