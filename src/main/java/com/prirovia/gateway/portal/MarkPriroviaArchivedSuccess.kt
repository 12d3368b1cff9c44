/*
 * Passes an archive response to the listener only when it holds data; with null data the
 * repository records an internal error and the listener is never called.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore

internal fun handleArchivedSuccess(
    response: PriroviaGatewayDataResponse,
    listener: DataListener<PriroviaGatewayDataResponse>
) {
    if (response.data != null)
        listener.onSuccess(response)
    else
        LibraryCore.getInstance().gateRepo.setInternalErrorOccured()
}
