/*
 * Chooses which broker a connect or logout flow targets and assembles the URL the next screen
 * loads. getAvailableBrokers filters the configured brokers by the session's allowed map, and
 * getPreselectedBroker picks one from that filtered list. getBrokerUrl and getLogoutUrl go through
 * selectBroker, which stores the broker and the query suffix and sets WEB_URL_TO_LAUNCH from
 * constructBaseUrl. Reading getBrokerParamsUrl later replaces that base with the URL the gateway
 * returns and keeps the stored suffix, so the broker must be selected before it is first read.
 */
package com.prirovia.gateway.screens.connect.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirovia.gateway.base.Session.SessionManager
import com.prirovia.gateway.data.ConfigRepository
import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.data.models.BrowserConsent
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Resource
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.screens.base.BaseViewModel
import com.prirovia.gateway.screens.connect.repo.GateWayRepo
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Picks the broker of a flow and builds the URL the transaction screen opens.
 */
class ConnectActivityViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val gateWayRepo: GateWayRepo
) : BaseViewModel(configRepository, gateWayRepo) {
    /**
     * Empty until a broker is selected; selectBroker writes it, and a successful
     * getBrokerParamsUrl fetch writes it again.
     */
    var WEB_URL_TO_LAUNCH: String = ""
        private set
    var currentlySelectedBroker: BrokerConfig? = null
        private set
    /**
     * The query part is kept on its own so the gateway's base URL can replace the configured one
     * without rebuilding the query.
     */
    private var urlAfterBase: String = ""

    val isLeprechaunConnected: Boolean
        get() = gateWayRepo.isLeprechaunConnected

    val browserConsent: BrowserConsent?
        get() = configRepository.uiConfig?.browserConsent

    val priroviaName: String
        get() = configRepository.uiConfig?.priroviaName ?: gateWayRepo.targetDistributor

    private val sessionManager: SessionManager
        get() = LibraryCore.getInstance().sessionManager

    /**
     * The configured brokers the init answer allows (all of them when it named none).
     */
    fun getAvailableBrokers(): List<BrokerConfig> = configRepository.brokerConfigs.filter {
        // An empty allowed map means no restriction; otherwise a broker passes only when its name
        // is a key, e.g. allowed {a} keeps a and drops b.
        sessionManager.allowedBrokers.isEmpty() || sessionManager.allowedBrokers.containsKey(it.broker)
    }

    /**
     * The broker a flow goes to without asking: the connected one, else the target one.
     */
    fun getPreselectedBroker(): BrokerConfig? {
        // A connected broker name has the "-" plus LEPRECHAUN suffix stripped so it matches a
        // config name; with no connected broker the target broker is used, and no match among the
        // available brokers gives null.
        val name = gateWayRepo.currentBrokerName?.replace("-${com.prirovia.gateway.base.Session.Global.LEPRECHAUN}", "")
            ?: gateWayRepo.targetBroker
        return getAvailableBrokers().firstOrNull { it.broker == name }
    }

    fun getBrokerUrl(brokerConfig: BrokerConfig, version: String) {
        selectBroker(brokerConfig, constructQueryParams(brokerConfig, version, gateWayRepo))
    }

    fun getLogoutUrl(brokerConfig: BrokerConfig, version: String) {
        // Builds the same query as a connect URL, with the extra false argument, under the logout
        // path.
        selectBroker(brokerConfig, "logout" + constructQueryParams(brokerConfig, version, gateWayRepo, false))
    }

    private fun selectBroker(brokerConfig: BrokerConfig, urlAfterBase: String) {
        currentlySelectedBroker = brokerConfig
        this.urlAfterBase = urlAfterBase
        WEB_URL_TO_LAUNCH = constructBaseUrl(brokerConfig) + urlAfterBase
    }

    /**
     * The base URL of an iframe broker comes from the gateway: observing this fetches it.
     */
    val getBrokerParamsUrl: LiveData<Resource<String>> by lazy {
        // Lazy, so the fetch runs once on the first read; later reads get the same LiveData and do
        // not fetch again, even after another broker is selected.
        MutableLiveData<Resource<String>>().also { liveData ->
            viewModelScope.launch {
                // With no broker selected, an empty broker name is sent.
                val broker = currentlySelectedBroker?.broker ?: ""
                when (val result = configRepository.getBrokerParams(currentGateway, broker, transactionId)) {
                    is Result.Success -> {
                        WEB_URL_TO_LAUNCH = result.data.url + urlAfterBase
                        liveData.value = Resource.success(WEB_URL_TO_LAUNCH)
                    }
                    is Result.Error -> liveData.value = Resource.error(result.throwable.message ?: "")
                }
            }
        }
    }

    fun processConfigBasedUiStringLocally(text: String): String = text.replace("<PRIROVIA_NAME>", priroviaName)

    fun setLogoutFailed(errorCode: Int, errorMessage: String) {
        gateWayRepo.setTransactionFailed(errorCode, errorMessage, null)
    }
}
