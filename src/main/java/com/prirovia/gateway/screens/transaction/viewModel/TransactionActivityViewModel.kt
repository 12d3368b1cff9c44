/*
 * Backs TransactionProcessActivity: it looks up broker configs, fetches the transaction status and
 * writes the flow's outcome to GateWayRepo. setGatewayTransactionStatus turns a success flag into
 * setTransactionSuccess or setTransactionFailed, and setGenericResult goes through it, while
 * setLogoutResult writes a LOGOUT success directly. currentTransactionIdStatus and showOrders read
 * the repo's last stored status on every access.
 */
package com.prirovia.gateway.screens.transaction.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirovia.gateway.data.ConfigRepository
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.base.BaseViewModel
import com.prirovia.gateway.screens.connect.repo.GateWayRepo
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity
import kotlinx.coroutines.launch
import javax.inject.Inject

class TransactionActivityViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val gateWayRepo: GateWayRepo
) : BaseViewModel(configRepository, gateWayRepo) {
    /**
     * Starts as Incomplete and is created on first read.
     */
    val state: MutableLiveData<TransactionProcessActivity.State> by lazy {
        MutableLiveData<TransactionProcessActivity.State>(TransactionProcessActivity.State.Incomplete)
    }

    val currentTransactionIdStatus: PollStatusResponse<PriroviaTransaction>?
        get() = gateWayRepo.currentTransactionIdStatus

    val showOrders: Boolean
        get() = gateWayRepo.currentTransactionIdStatus?.transaction?.flags?.showOrders == true

    fun getBrokerConfig(broker: String?): BrokerConfig? =
        configRepository.brokerConfigs.firstOrNull { it.broker == broker }

    suspend fun getTransactionStatus(): Result<BaseReponseDataModel<PollStatusResponse<PriroviaTransaction>>> =
        gateWayRepo.getTransactionPoolingStatus(transactionId)

    fun markTransactionAsErrored(errorMessage: String, errorCode: Int) {
        // The id is read before the coroutine starts, so the call uses the id current at this
        // moment.
        val transactionId = transactionId
        viewModelScope.launch { gateWayRepo.markTransactionAsErrored(transactionId, errorMessage, errorCode) }
    }

    fun setGatewayTransactionStatus(
        isSuccessful: Boolean,
        result: PriroviaGatewaySdk.Result,
        data: String? = null,
        errorCode: Int?,
        errorDescription: String?,
        browserList: String? = null
    ) {
        // On failure a null code or description becomes API_ERROR's, and the extra payload is
        // browserList when given, else data; e.g. setGenericResult without a browser list sends
        // its action JSON.
        if (isSuccessful) {
            gateWayRepo.setTransactionSuccess(TransactionResult(true, result, data))
        } else {
            gateWayRepo.setTransactionFailed(
                errorCode ?: SdkConstants.ErrorMap.API_ERROR.code,
                errorDescription ?: SdkConstants.ErrorMap.API_ERROR.error,
                browserList ?: data
            )
        }
    }

    /**
     * The result of an orders flow: the partner hears the action that ended it.
     */
    fun setGenericResult(
        isSuccessful: Boolean,
        action: String,
        errorCode: Int? = null,
        errorMessage: String? = null,
        browserList: String? = null
    ) {
        // For example, action "error" gives the data {"action":"error"}, sent as a TRANSACTION
        // result.
        setGatewayTransactionStatus(isSuccessful, PriroviaGatewaySdk.Result.TRANSACTION, "{\"action\":\"$action\"}", errorCode, errorMessage, browserList)
    }

    fun setLogoutResult() {
        gateWayRepo.setTransactionSuccess(TransactionResult(true, PriroviaGatewaySdk.Result.LOGOUT, null))
    }
}
