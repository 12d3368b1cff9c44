/*
 * Hands a smallcases response unchanged to the listener's onSuccess, on whatever dispatcher the
 * caller is using.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse

suspend fun deliverSmallcases(smallcasesListener: DataListener<PriroviaGatewayDataResponse>, priroviaDataResponse: PriroviaGatewayDataResponse) {
    smallcasesListener.onSuccess(priroviaDataResponse)
}
