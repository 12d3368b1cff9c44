/*
 * Reports a failed init: clears the running flag, then passes the API error code and message to
 * the listener when one is given.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.InitialisationResponse

internal fun handleInitFailure(listener: DataListener<InitialisationResponse?>?) {
    PriroviaGatewaySdk.isInitRunning = false
    listener?.onFailure(SdkConstants.ErrorMap.API_ERROR.code, SdkConstants.ErrorMap.API_ERROR.error)
}
