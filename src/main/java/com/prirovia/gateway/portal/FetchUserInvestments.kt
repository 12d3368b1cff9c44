/*
 * Requests the user's investments from the repository, then on the main dispatcher passes the
 * whole Result to deliverUserInvestments, which picks the callback.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun fetchUserInvestments(userInvestmentsListener: DataListener<PriroviaGatewayDataResponse>) {
    // The repository call runs before the switch, in the caller's own coroutine context.
    val result = LibraryCore.getInstance().gateRepo.getUserInvestments()
    withContext(Dispatchers.Main) {
        deliverUserInvestments(result, userInvestmentsListener)
    }
}
