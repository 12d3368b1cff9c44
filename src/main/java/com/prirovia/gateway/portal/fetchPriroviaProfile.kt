/*
 * Loads a profile by id from the LibraryCore repository and, on the main dispatcher, sends a
 * success to deliverProfile or an error to failProfile.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPriroviaProfile(priroviaId: String, priroviaProfileListener: DataListener<PriroviaGatewayDataResponse>) {
    LibraryCore.getInstance().let {
        // The repository call runs in the caller's context; only the callbacks switch to Main.
        val result =
            it.gateRepo.getProfileForPrirovia(priroviaId)

        if (result is Result.Success) {
            withContext(Dispatchers.Main) {
                deliverProfile(priroviaProfileListener, result.data)
            }
        }

        // Any other Result type leaves the listener uncalled.
        if (result is Result.Error) {
            // every error is reported as a generic API error
            withContext(Dispatchers.Main) {
                failProfile(priroviaProfileListener)
            }
        }
    }
}
