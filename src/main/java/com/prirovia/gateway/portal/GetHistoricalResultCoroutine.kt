/*
 * Turns a repository result into a listener callback. Success hands its data to onSuccess, and
 * Error becomes the generic API error code and message. A result of any other type calls neither
 * callback.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.network.Result

fun getHistoricalResultCoroutine(result: Result<PriroviaGatewayDataResponse>,
                                 listener: DataListener<PriroviaGatewayDataResponse>) {
    if (result is Result.Success) {
        val data = result.data
        listener.onSuccess(data)
    }

    if (result is Result.Error) {
        listener.onFailure(SdkConstants.ErrorMap.API_ERROR.code, SdkConstants.ErrorMap.API_ERROR.error)
    }
}
