/*
 * Loads the gateway's broker and UI configuration, and fetches a broker's parameters for a
 * transaction. brokerConfigs and uiConfig can be written only here, by loadConfig, and keep their
 * last loaded values.
 */
package com.prirovia.gateway.data

import com.prirovia.gateway.base.Session.SessionManager
import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.data.models.BrokerParams
import com.prirovia.gateway.data.models.UiConfig
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.network.apiInterface.ConfigService
import com.prirovia.gateway.network.apiInterface.FakeApiService
import com.prirovia.gateway.network.apiInterface.GatewayApiService
import com.prirovia.gateway.screens.base.BaseRepo
import javax.inject.Inject

class ConfigRepositoryImp @Inject constructor(
    private val configApiService: ConfigService,
    private val gatewayApiService: GatewayApiService,
    private val sessionManager: SessionManager,
    private val fakeApiService: FakeApiService
) : BaseRepo(), ConfigRepository {
    override var brokerConfigs: List<BrokerConfig> = emptyList()
        private set
    override var uiConfig: UiConfig? = null
        private set

    /**
     * Fetches the brokers, then the UI config; the first failure is returned.
     */
    override suspend fun loadConfig(gateway: String): Result<UiConfig> {
        val brokers = safeApiCall({ configApiService.getBrokerConfigs() }, "Error fetching broker config")
        // A broker failure returns before the UI config is requested, so uiConfig keeps any
        // earlier value.
        if (brokers is Result.Error) return brokers
        // A Success whose data is null throws here.
        brokerConfigs = (brokers as Result.Success).data!!
        val config = safeApiCall({ configApiService.getUiConfig(gateway) }, "Error fetching ui config")
        // When the UI config call fails, uiConfig keeps its previous value, and the error is still
        // returned.
        if (config is Result.Success) uiConfig = config.data
        @Suppress("UNCHECKED_CAST")
        return config as Result<UiConfig>
    }

    override suspend fun getBrokerParams(gateway: String, broker: String, transactionId: String): Result<BrokerParams> {
        val result = safeApiCall({ gatewayApiService.getBrokerParams(gateway, broker, transactionId) }, "Error fetching broker params")
        // Success counts only when the nested data has a url, and then the inner BrokerParams is
        // unwrapped.
        if (result is Result.Success && result.data?.data?.url != null) return Result.Success(result.data.data!!)
        // A Success without a url becomes a generic error with GENERIC_ERROR_CODE; errors from the
        // call pass through unchanged.
        return result as? Result.Error ?: Result.Error(Exception("Error fetching broker params"), GENERIC_ERROR_CODE)
    }
}
