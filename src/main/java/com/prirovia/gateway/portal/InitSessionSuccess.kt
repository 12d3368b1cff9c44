/*
 * Applies a successful init response to shared SDK state: the gate repository gets the connected
 * user, connection flags, distributor and broker name, and the session manager gets csrf, token,
 * connection flag and allowed brokers, before the listener gets the token and csrf.
 */
package com.prirovia.gateway.portal

import android.util.Log
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.models.init.InitAuthData
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore

/**
 * Stores the session state from a successful init response and reports the result to [listener].
 */
internal fun handleInitSuccess(
    response: BaseReponseDataModel<InitAuthData>,
    listener: DataListener<InitialisationResponse?>?
) {
    Log.d("PriroviaGatewaySdk", "response of init session is:-$response")
    if (response.success) {
        LibraryCore.getInstance().gateRepo.setConnectedUser(response.data?.userData)
        LibraryCore.getInstance().sessionManager.csrf = response.data?.csrf ?: ""
        LibraryCore.getInstance().sessionManager.gatewayToken = response.data?.gatewayToken ?: ""
        // True when "connected" appears anywhere in status, ignoring case; the !! throws if data
        // or status is null.
        val isConnected = response.data?.status!!.contains("connected", true)
        LibraryCore.getInstance().gateRepo.setIsConnected(isConnected)
        LibraryCore.getInstance().sessionManager.isConnected = isConnected
        LibraryCore.getInstance().gateRepo.targetDistributor = response.data!!.displayName ?: ""
        // The allowed-broker map is replaced only when the response carries one; a null keeps the
        // entries from an earlier init.
        if (response.data!!.allowedBrokers != null) {
            LibraryCore.getInstance().sessionManager.allowedBrokers.clear()
            LibraryCore.getInstance().sessionManager.allowedBrokers.putAll(response.data!!.allowedBrokers!!)
        }
        // Reads back the user stored by setConnectedUser above, so this must follow that call.
        val connectedUserData = LibraryCore.getInstance().gateRepo.connectedUserData
        if (connectedUserData != null) {
            if (connectedUserData.broker != null) {
                val targetBroker = LibraryCore.getInstance().gateRepo.connectedUserData?.broker?.name ?: ""
                if (targetBroker.contains(Global.LEPRECHAUN)) {
                    LibraryCore.getInstance().gateRepo.setIsLeprechaunConnected(true)
                }
                // Drops "-" plus Global.LEPRECHAUN from the name so targetBroker holds the plain
                // broker name; names without it are stored unchanged.
                val replacedName = targetBroker.replace("-${Global.LEPRECHAUN}", "")
                LibraryCore.getInstance().gateRepo.targetBroker = replacedName
            }
        }
        // Built from data directly, so the listener may see a null token or csrf where the session
        // manager stored empty strings.
        val responseModel = InitialisationResponse(
            response.data!!.gatewayToken, response.data!!.csrf
        )
        listener?.onSuccess(responseModel)
    } else {
        listener?.onFailure(SdkConstants.ErrorMap.API_ERROR.code, SdkConstants.ErrorMap.API_ERROR.error)
    }
}
