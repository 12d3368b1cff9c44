/*
 * Drives the mutual-fund holdings import screen. It builds the web page URL from the build type,
 * transaction id and gateway, and passes raw web messages to DispatchMessage. Once
 * setTransactionStatus is called, it polls the transaction status and stores a partner response.
 * All data access goes through GateWayRepo. The activity learns that a result was handled when
 * state is set to TxnResponseSentToPartner.
 */
package com.prirovia.gateway.screens.mutualfunds.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirovia.gateway.base.Session.WebException
import com.prirovia.gateway.base.helpers.appendQueryParameter
import com.prirovia.gateway.base.webview.DispatchMessage
import com.prirovia.gateway.base.webview.WebViewComponent
import com.prirovia.gateway.base.webview.WebViewTransactor
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.UpdateDeviceType
import com.prirovia.gateway.data.UpdateDeviceTypeBody
import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.screens.base.BaseRepo
import com.prirovia.gateway.screens.connect.repo.GateWayRepo
import com.prirovia.gateway.screens.mutualfunds.activity.MFHoldingsActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MFHoldingsViewModel @Inject constructor(private val gateWayRepo: GateWayRepo): ViewModel(), WebViewTransactor {
    /**
     * The activity observes this value; it is set only from Main-thread coroutines at the end of
     * setTransactionStatus.
     */
    val state: MutableLiveData<MFHoldingsActivity.State> by lazy {
        MutableLiveData<MFHoldingsActivity.State>()
    }

    /**
     * This runs once per ViewModel and records the device type as android for the current
     * transaction; viewModelScope cancels it if the ViewModel is cleared first.
     */
    init {
        viewModelScope.launch {
            val updateDeviceTypeRequest = UpdateDeviceTypeBody(getTransactionId(), UpdateDeviceType("android"))
            gateWayRepo.updateDeviceTypeInDb(updateDeviceTypeRequest)
        }
    }

    override fun getTransactionId(): String {
        return gateWayRepo.getTransactionId()
    }

    fun getUrl(): String{
        val priroviaBuildType = gateWayRepo.getBuildType()
        // The build type must be a key of sessionVariantToBaseUrl. For production this gives the
        // production host, then mutualfunds/import/?, then transactionId, gateway and
        // clientType=android in that order.
        var baseUrl = sessionVariantToBaseUrl[priroviaBuildType]+ endpoint + "?"
        baseUrl = baseUrl.appendQueryParameter("transactionId", getTransactionId())
        baseUrl = baseUrl.appendQueryParameter("gateway", gateWayRepo.getCurrentGateway())
        baseUrl = baseUrl.appendQueryParameter("clientType", "android")
        return baseUrl
    }

    fun processDispatchMessage(message: String, webViewComponent: WebViewComponent): Any? {
        // The raw text is parsed first; if fromRaw returns null, nothing is processed and null is
        // returned.
        val message = DispatchMessage.fromRaw(message)
        return message?.process(webViewComponent)
    }

    companion object{
        /**
         * Maps the build type names returned by GateWayRepo.getBuildType to the gateway host that
         * getUrl uses.
         */
        val sessionVariantToBaseUrl: HashMap<String, String>  = hashMapOf(
            "development" to "https://gateway-dev.sdkhost.example/",
            "staging" to "https://gateway-cf-stag.sdkhost.example/",
            "production" to "https://gateway.sdkhost.example/")

        const val endpoint = "mutualfunds/import/"
    }

    /**
     * Polls status on IO, then switches to Main because LiveData.value may only be set on the main
     * thread. An exception while polling or parsing is sent to the partner as API_ERROR.
     */
    override fun setTransactionStatus(webException: WebException?) {
        CoroutineScope(Dispatchers.IO).launch {
            val transactionId = getTransactionId()
            var transactionStatusResponse: Any
            try{
                transactionStatusResponse = gateWayRepo.getTransactionPoolingStatus(transactionId)
            }
            catch (ex: Exception){
                // A poll that throws is turned into Result.Error, so the branch below reports it
                // the same way as an error result.
                transactionStatusResponse = Result.Error(ex, BaseRepo.GENERIC_ERROR_CODE)
            }

            try{
                if (transactionStatusResponse is Result.Success<*>){
                    // A payload of an unexpected type throws here and is reported as API_ERROR by
                    // the catch below. Null poll data leaves response null, so no response is
                    // stored, but state is still updated.
                    val transactionStatus = (transactionStatusResponse.data as BaseReponseDataModel<*>).data  as PollStatusResponse<PriroviaTransaction>?
                    val response = transactionStatus?.let {getMfResponse(it, webException)}
                    CoroutineScope(Dispatchers.Main).launch {
                        response?.let {
                            gateWayRepo.setTransactionResponse(getTransactionId(), response)
                        }
                        state.value = MFHoldingsActivity.State.TxnResponseSentToPartner
                    }
                }
                if (transactionStatusResponse is Result.Error){
                    CoroutineScope(Dispatchers.Main).launch {
                        val response: SdkPartnerResponse = MFErrorResponse(SdkConstants.ErrorMap.API_ERROR.getCode(), SdkConstants.ErrorMap.API_ERROR.getError(), null)
                        gateWayRepo.setTransactionResponse(getTransactionId(), response)
                        state.value = MFHoldingsActivity.State.TxnResponseSentToPartner
                    }
                }
            }
            catch (e: Exception){
                // This also catches exceptions from getMfResponse, which runs on the IO thread
                // before the switch to Main.
                CoroutineScope(Dispatchers.Main).launch {
                    gateWayRepo.setTransactionResponse(getTransactionId(), MFErrorResponse(SdkConstants.ErrorMap.API_ERROR.getCode(), SdkConstants.ErrorMap.API_ERROR.getError(), null))
                    state.value = MFHoldingsActivity.State.TxnResponseSentToPartner
                }
            }
        }
    }
}
