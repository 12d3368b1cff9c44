/*
 * Reports a failed fetch of exited records to the listener's onFailure with the generic API error
 * code and message, so no detail from the failed call reaches the listener.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse

fun getExitedSmallcasesFailureCoroutine(
    exitedSmallcasesListener: DataListener<PriroviaGatewayDataResponse>
) {
    exitedSmallcasesListener.onFailure(
        SdkConstants.ErrorMap.API_ERROR.code,
        SdkConstants.ErrorMap.API_ERROR.error
    )
}
