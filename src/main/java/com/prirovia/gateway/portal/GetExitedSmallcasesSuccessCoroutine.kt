/*
 * Passes a fetched response for exited records unchanged to the listener's onSuccess, on whatever
 * thread the caller runs it.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse

fun getExitedSmallcasesSuccessCoroutine(
    exitedSmallcasesListener: DataListener<PriroviaGatewayDataResponse>,
    response: PriroviaGatewayDataResponse
) {
    exitedSmallcasesListener.onSuccess(
        response
    )
}
