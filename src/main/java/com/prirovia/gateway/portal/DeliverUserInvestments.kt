/*
 * Turns a network Result into one listener callback: a Success passes its data to onSuccess, and
 * an Error becomes onFailure with API_ERROR's code and message.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.network.Result

internal suspend inline fun deliverUserInvestments(
    result: Result<PriroviaGatewayDataResponse>,
    userInvestmentsListener: DataListener<PriroviaGatewayDataResponse>
) {
    if (result is Result.Success) {
        val data = result.data
        userInvestmentsListener.onSuccess(data)
    }
    // Any Result subtype other than Success or Error triggers no callback.
    if (result is Result.Error) {
        userInvestmentsListener.onFailure(
            SdkConstants.ErrorMap.API_ERROR.code,
            SdkConstants.ErrorMap.API_ERROR.error
        )
    }
}
