/*
 * Fetches smallcases from the repository with the given sort settings, then switches to the main
 * dispatcher to hand the outcome to deliverSmallcases or failSmallcases.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun fetchSmallcases(
    sortBy: String,
    sortOrder: Int?,
    smallcasesListener: DataListener<PriroviaGatewayDataResponse>
) {
    // The repository call runs in the caller's coroutine context, and a null sortOrder is passed
    // straight through.
    val result = LibraryCore.getInstance().gateRepo.getSmallcases(sortBy, sortOrder)
    if (result is Result.Success) {
        val data = result.data
        withContext(Dispatchers.Main) {
            deliverSmallcases(smallcasesListener, data)
        }
    }
    if (result is Result.Error) {
        withContext(Dispatchers.Main) {
            failSmallcases(smallcasesListener)
        }
    }
}
