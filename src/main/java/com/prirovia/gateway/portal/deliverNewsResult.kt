/*
 * Forwards a news Result to its listener: success data goes to onSuccess, and an error becomes the
 * fixed API_ERROR code and message.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.network.Result

suspend fun deliverNewsResult(newsResult: Result<PriroviaGatewayDataResponse>,
                              newsListener: DataListener<PriroviaGatewayDataResponse>) {
    // Any other Result type reaches neither branch, so the listener gets no callback.
    if (newsResult is Result.Success) {
        newsListener.onSuccess(newsResult.data)
    } else if (newsResult is Result.Error) {
        // every error is reported as a generic API error
        newsListener.onFailure(SdkConstants.ErrorMap.API_ERROR.code,
            SdkConstants.ErrorMap.API_ERROR.error)
    }
}
