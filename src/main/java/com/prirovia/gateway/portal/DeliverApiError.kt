/*
 * Reports a failed API call to a listener by passing the API_ERROR code and message from
 * SdkConstants.ErrorMap to its onFailure.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse

internal suspend inline fun deliverApiError(userInvestmentDetailsListener: DataListener<PriroviaGatewayDataResponse>) {
    userInvestmentDetailsListener.onFailure(
        SdkConstants.ErrorMap.API_ERROR.code,
        SdkConstants.ErrorMap.API_ERROR.error
    )
}
