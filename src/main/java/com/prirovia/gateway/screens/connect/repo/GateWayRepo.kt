/*
 * Acts as the SDK's single store for the running flow and as its access to the gateway API. The
 * SDK object and the screens read and write the transaction id, target broker, poll status and
 * connected user here, and each flow stores its partner's listener here. Each API method runs its
 * Retrofit call through safeApiCall with its own message and returns a Result for the session's
 * current gateway. The two setTransaction methods clear the listener before calling it, so the
 * first outcome wins and any later one is dropped.
 */
package com.prirovia.gateway.screens.connect.repo

import com.prirovia.gateway.base.Session.SessionManager
import com.prirovia.gateway.data.ConfigRepository
import com.prirovia.gateway.data.Repository
import com.prirovia.gateway.data.UpdateDeviceTypeBody
import com.prirovia.gateway.data.crashLog.CrashLogRequest
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.MarkTranxAsCancelledRequest
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.data.models.SmallplugData
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.data.models.init.InitAuthData
import com.prirovia.gateway.data.models.init.UserData
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.network.apiInterface.GatewayApiService
import com.prirovia.gateway.network.interceptor.GatewayInterceptor
import com.prirovia.gateway.screens.base.BaseRepo
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFErrorResponse
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFSuccessResponse
import com.prirovia.gateway.screens.mutualfunds.viewmodel.SdkPartnerResponse
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The gateway API's calls and the session's state; it keeps the partner's listener of the running
 * flow and is the one place that answers it.
 */
@Singleton
class GateWayRepo @Inject constructor(
    private val gatewayApiService: GatewayApiService,
    private val sessionManager: SessionManager,
    private val configRepository: ConfigRepository,
    private val interceptor: GatewayInterceptor
) : BaseRepo(), Repository {
    /**
     * Empty until triggerTransaction stores the id of the transaction it starts.
     */
    private var transactionId: String = ""
    private var targetBroker: String? = null
    /**
     * The latest transaction poll result; ConnectActivity reads the transaction's intent from it.
     */
    private var currentTransactionIdStatus: PollStatusResponse<PriroviaTransaction>? = null
    private var userConnected = false
    /**
     * ConnectActivity reads this flag to skip waiting for broker params.
     */
    var isLeprechaunConnected = false
        private set
    /**
     * Set by setConnectedUser; it supplies the values of getCurrentBrokerName and
     * getPriroviaAuthToken, which both return null while it is null.
     */
    var connectedUserData: UserData? = null
        private set
    var targetDistributor: String = ""
    var smallplugData: SmallplugData? = null
    /**
     * The partner's listener for the running transaction, logout or lead flow;
     * setTransactionSuccess and setTransactionFailed clear it when they answer it.
     */
    var transactionResponseListener: TransactionResponseListener? = null
    /**
     * Kept apart from transactionResponseListener so that a SmallPlug flow and a transaction can
     * each be answered.
     */
    var smallplugResponseListener: TransactionResponseListener? = null
    /**
     * A one-way flag: setInternalErrorOccured sets it, and no method in this class clears it.
     */
    var isInternalErrorOccurred = false
        private set

    val mixpanelId: String
        get() = sessionManager.mixpanelId

    override fun getCurrentGateway(): String = sessionManager.gateway

    override fun getBuildType(): String = sessionManager.BUILD_VARIANT

    override fun getTransactionId(): String = transactionId

    override fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    override fun isUserConnected(): Boolean = userConnected

    override fun getCurrentBrokerName(): String? = connectedUserData?.broker?.name

    override fun getTargetBroker(): String? = targetBroker

    override fun setTargetBroker(targetBroker: String?) {
        this.targetBroker = targetBroker
    }

    override fun getPriroviaAuthToken(): String? = connectedUserData?.priroviaAuthToken

    override fun getCurrentTransactionIdStatus(): PollStatusResponse<PriroviaTransaction>? = currentTransactionIdStatus

    override fun setCurrentTransactionIdStatus(status: PollStatusResponse<PriroviaTransaction>?) {
        currentTransactionIdStatus = status
    }

    fun getGatewayToken(): String = sessionManager.gatewayToken

    /**
     * Both SmallPlug getters return an empty string when no data, or no value for that field, is
     * set.
     */
    fun getSmallplugEndpoint(): String = smallplugData?.targetEndpoint ?: ""

    fun getSmallplugUrlParams(): String = smallplugData?.params ?: ""

    fun setConnectedUser(userData: UserData?) {
        connectedUserData = userData
    }

    fun setIsConnected(isConnected: Boolean) {
        userConnected = isConnected
    }

    fun setIsLeprechaunConnected(isConnected: Boolean) {
        isLeprechaunConnected = isConnected
    }

    fun setInternalErrorOccured() {
        isInternalErrorOccurred = true
    }

    /**
     * Hands the partner a successful end of the running flow; a flow is answered once.
     */
    fun setTransactionSuccess(transactionResult: TransactionResult) {
        // Because the listener is cleared before it is called, a listener that starts a new flow
        // from inside its callback can store a new listener without it being wiped.
        val listener = transactionResponseListener ?: return
        transactionResponseListener = null
        listener.onSuccess(transactionResult)
    }

    /**
     * Follows the same answer-once rule as the success path; with no listener stored, the error is
     * dropped without notice.
     */
    fun setTransactionFailed(errorCode: Int, errorMessage: String, data: String?) {
        val listener = transactionResponseListener ?: return
        transactionResponseListener = null
        listener.onError(errorCode, errorMessage, data)
    }

    /**
     * Maps a mutual-fund response onto the two answers: a success carries the response's own
     * result kind and data, and an error carries its code, message and data.
     */
    fun setTransactionResponse(transactionId: String, response: SdkPartnerResponse) {
        when (response) {
            is MFSuccessResponse -> setTransactionSuccess(TransactionResult(true, response.result, response.getData()))
            is MFErrorResponse -> setTransactionFailed(response.errorCode, response.errorMessage, response.getData())
        }
    }

    /**
     * safeApiCall returns an untyped Result, so the cast restores the type that the wrapped call
     * declares; each method passes its own error message along with the call.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> call(errorMessage: String, call: suspend () -> Response<T>): Result<T> =
        safeApiCall(call, errorMessage) as Result<T>

    /**
     * currentGateway is read from the session when the call runs, so each call goes to the gateway
     * that setup recorded.
     */
    suspend fun initSession(request: InitRequest): Result<BaseReponseDataModel<InitAuthData>> =
        call("Error initialising session") { gatewayApiService.initSession(currentGateway, request) }

    suspend fun getTransactionPoolingStatus(transactionId: String): Result<BaseReponseDataModel<PollStatusResponse<PriroviaTransaction>>> =
        call("Error fetching transaction status") { gatewayApiService.getTransactionStatus(currentGateway, transactionId) }

    suspend fun markTransactionAsErrored(transactionId: String, errorMessage: String, errorCode: Int): Result<PriroviaGatewayDataResponse> =
        call("Error marking transaction") {
            gatewayApiService.markTransactionErrored(currentGateway, MarkTranxAsCancelledRequest(transactionId, errorMessage, errorCode))
        }

    suspend fun updateDeviceTypeInDb(request: UpdateDeviceTypeBody): Result<PriroviaGatewayDataResponse> =
        call("Error updating device type") { gatewayApiService.updateDeviceType(currentGateway, request) }

    suspend fun getSmallcases(sortBy: String, sortOrder: Int?): Result<PriroviaGatewayDataResponse> =
        call("Error fetching smallcases") { gatewayApiService.getSmallcases(currentGateway, sortBy, sortOrder) }

    suspend fun getUserInvestments(): Result<PriroviaGatewayDataResponse> =
        call("Error fetching investments") { gatewayApiService.getUserInvestments(currentGateway) }

    suspend fun getUserInvestmentsDetails(iScid: String): Result<PriroviaGatewayDataResponse> =
        call("Error fetching investment details") { gatewayApiService.getUserInvestmentDetails(currentGateway, iScid) }

    suspend fun getExitedPrirovia(): Result<PriroviaGatewayDataResponse> =
        call("Error fetching exited smallcases") { gatewayApiService.getExitedSmallcases(currentGateway) }

    suspend fun markArchived(iScid: String): Result<PriroviaGatewayDataResponse> =
        call("Error marking archived") { gatewayApiService.markArchived(currentGateway, iScid) }

    suspend fun getCharts(scId: String, base: Int, benchmarkId: String, benchmarkType: String, duration: String): Result<PriroviaGatewayDataResponse> =
        call("Error fetching charts") { gatewayApiService.getCharts(currentGateway, scId, base, benchmarkId, benchmarkType, duration) }

    /**
     * The by-scid and by-iscid variants each fill one filter and pass null for the other, which
     * Retrofit leaves out of the query.
     */
    suspend fun getNewsOfPriroviaByScid(scid: String, count: Int?, offset: Int?): Result<PriroviaGatewayDataResponse> =
        call("Error fetching news") { gatewayApiService.getNews(currentGateway, scid, null, count, offset) }

    suspend fun getNewsOfPriroviaByIscid(iScid: String, count: Int?, offset: Int?): Result<PriroviaGatewayDataResponse> =
        call("Error fetching news") { gatewayApiService.getNews(currentGateway, null, iScid, count, offset) }

    suspend fun getProfileForPrirovia(priroviaId: String): Result<PriroviaGatewayDataResponse> =
        call("Error fetching profile") { gatewayApiService.getProfile(currentGateway, priroviaId) }

    /**
     * This override is not a suspending function, so runBlocking holds the calling thread until
     * the request finishes; unlike the other calls, it uses the gateway name it is given.
     */
    override fun logCrash(gatewayName: String, crashLogRequest: CrashLogRequest): Result<PriroviaGatewayDataResponse> =
        runBlocking { call("Error sending crash logs") { gatewayApiService.logCrash(gatewayName, crashLogRequest) } }
}
