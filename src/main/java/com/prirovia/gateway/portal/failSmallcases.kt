/*
 * Reports a smallcases failure with the fixed API_ERROR code and message; it takes no cause, so
 * all failures look alike.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse

suspend fun failSmallcases(smallcasesListener: DataListener<PriroviaGatewayDataResponse>) {
    smallcasesListener.onFailure(SdkConstants.ErrorMap.API_ERROR.code, SdkConstants.ErrorMap.API_ERROR.error)
}
