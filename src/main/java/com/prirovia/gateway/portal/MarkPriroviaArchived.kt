/*
 * Archives the record with the given id through the gate repository and routes the Result to the
 * archive success or failure handler on the main dispatcher, so listener callbacks run on the main
 * thread. Unlike init, the listener is required and no running flag is touched.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the prirovia as archived and reports the outcome to the listener on the main thread.
 */
suspend fun markPriroviaArchived(
    iScid: String,
    archivedPriroviaListener: DataListener<PriroviaGatewayDataResponse>
) {
    val response = LibraryCore.getInstance().gateRepo.markArchived(iScid)
    if (response is Result.Success) {
        val data = response.data
        withContext(Dispatchers.Main) {
            handleArchivedSuccess(data, archivedPriroviaListener)
        }
    } else if (response is Result.Error) {
        withContext(Dispatchers.Main) {
            handleArchivedFailure(archivedPriroviaListener)
        }
    }
}
