/*
 * Reports any archive request failure to the listener as the generic API error code and message.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse

internal fun handleArchivedFailure(listener: DataListener<PriroviaGatewayDataResponse>) =
    listener.onFailure(SdkConstants.ErrorMap.API_ERROR.code, SdkConstants.ErrorMap.API_ERROR.error)
