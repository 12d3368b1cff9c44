/*
 * Turns a news fetch result into a listener callback the same way getHistoricalResultCoroutine
 * does. Success passes its data to onSuccess, and Error reports the generic API error code and
 * message.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.network.Result

fun getPriroviaNewsResultCoroutine(result: Result<PriroviaGatewayDataResponse>, priroviaNewsListener: DataListener<PriroviaGatewayDataResponse>) {
    if (result is Result.Success) {
        val data = result.data
        priroviaNewsListener.onSuccess(data)
    }

    if (result is Result.Error) {
        priroviaNewsListener.onFailure(SdkConstants.ErrorMap.API_ERROR.code, SdkConstants.ErrorMap.API_ERROR.error)
    }
}
