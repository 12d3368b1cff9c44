/*
 * Passes a response to the listener's onSuccess only when its data field is non-null.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore

internal suspend inline fun deliverUserInvestmentDetails(
    response: PriroviaGatewayDataResponse,
    userInvestmentDetailsListener: DataListener<PriroviaGatewayDataResponse>
) {
    if (response.data != null) {
        userInvestmentDetailsListener.onSuccess(response)
    } else {
        // With null data the listener gets no callback at all; the repository is flagged through
        // setInternalErrorOccured instead.
        LibraryCore.getInstance().gateRepo.setInternalErrorOccured()
    }
}
