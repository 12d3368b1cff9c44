/*
 * Starts an SDK session: asks the gate repository to init it, then switches to the main dispatcher
 * so the success or failure handler calls the listener on the main thread.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initPriroviaGateway(
    authRequest: InitRequest,
    gatewayInitialisationListener: DataListener<InitialisationResponse?>?
) {
    val response = LibraryCore.getInstance().gateRepo.initSession(authRequest)

    if (response is Result.Success) {
        val authDetails = response.data

        withContext(Dispatchers.Main) {
            handleInitSuccess(authDetails, gatewayInitialisationListener)
        }

        // Cleared after the handler returns, whether or not the body's success flag was set; on
        // Error the failure handler clears it instead.
        PriroviaGatewaySdk.isInitRunning = false
    }

    if (response is Result.Error) {
        withContext(Dispatchers.Main) {
            handleInitFailure(gatewayInitialisationListener)
        }
    }
}
