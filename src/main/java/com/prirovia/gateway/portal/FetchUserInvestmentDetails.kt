/*
 * Loads investment details for one iScid from the repository, then on the main dispatcher routes a
 * Success through deliverUserInvestmentDetails and an Error through deliverApiError.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun fetchUserInvestmentDetails(
    iScid: String,
    userInvestmentDetailsListener: DataListener<PriroviaGatewayDataResponse>
) {
    val result = LibraryCore.getInstance().gateRepo.getUserInvestmentsDetails(iScid)
    if (result is Result.Success) {
        val data = result.data
        // Listener callbacks run on Dispatchers.Main, and a Success whose data is null still goes
        // to deliverUserInvestmentDetails, which then skips onSuccess.
        withContext(Dispatchers.Main) {
            deliverUserInvestmentDetails(data, userInvestmentDetailsListener)
        }
    }
    if (result is Result.Error) {
        withContext(Dispatchers.Main) {
            deliverApiError(userInvestmentDetailsListener)
        }
    }
}
