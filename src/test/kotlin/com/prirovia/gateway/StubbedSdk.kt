package com.prirovia.gateway

import android.os.Looper
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.listeners.MFHoldingsResponseListener
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.enums.BuildTypes
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.stubs.GatewayStubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/**
 * Starts the stub server with the example data and sets the SDK up against it.
 */
fun startStubbedSdk(dataFile: String = "stubs/data/example.json"): GatewayStubServer {
    val server = GatewayStubServer.start(Paths.get(dataFile), 0)
    val base = server.baseUrl()
    PriroviaGatewaySdk.setup(RuntimeEnvironment.getApplication(), "gatewaydemo", BuildTypes.DEVELOPMENT, "${base}api/", "${base}config-api/", base)
    // Analytics go to this machine too
    awaitMain { PriroviaGatewaySdk.mixpanel != null }
    PriroviaGatewaySdk.mixpanel!!.setServerURL(base)
    return server
}

/**
 * Runs the main looper until the condition holds (the SDK answers on the main thread).
 */
fun awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Records what a data listener heard.
 */
class RecordingListener<T> : DataListener<T> {
    var success: T? = null
    var failureCode: Int? = null
    val done get() = success != null || failureCode != null

    override fun onSuccess(response: T) {
        success = response
    }

    override fun onFailure(errorCode: Int, errorMessage: String, data: String?) {
        failureCode = errorCode
    }
}

/**
 * Inits the SDK with the auth token and waits for the answer.
 */
fun initStubbedSdk(authToken: String = "connected-token"): RecordingListener<InitialisationResponse> {
    val listener = RecordingListener<InitialisationResponse>()
    PriroviaGatewaySdk.init(InitRequest(authToken), listener)
    awaitMain { listener.done }
    return listener
}

/**
 * Records what the partner's transaction listener heard.
 */
class RecordingPartner : TransactionResponseListener, MFHoldingsResponseListener {
    var result: TransactionResult? = null
    var errorCode: Int? = null
    val done get() = result != null || errorCode != null

    override fun onSuccess(transactionResult: TransactionResult) {
        result = transactionResult
    }

    override fun onError(code: Int, error: String, data: String?) {
        errorCode = code
    }
}
