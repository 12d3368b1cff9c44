/*
 * Fetches exited records from the repository held by the LibraryCore singleton, then switches to
 * the main dispatcher before calling the listener, so each callback runs on the main thread.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getExitedSmallcasesCoroutine(
    exitedSmallcasesListener: DataListener<PriroviaGatewayDataResponse>
) {

    val result = LibraryCore.getInstance().gateRepo
        .getExitedPrirovia()
    if (result is Result.Success) {
        val data = result.data
        withContext(Dispatchers.Main) {
            getExitedSmallcasesSuccessCoroutine(exitedSmallcasesListener, data)
        }
    }

    // Only Success and Error reach the listener, and any other result type calls neither callback.
    if (result is Result.Error) {
        withContext(Dispatchers.Main) {
            getExitedSmallcasesFailureCoroutine(exitedSmallcasesListener)
        }
    }
}
