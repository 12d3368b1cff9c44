/*
 * Fetches news by scid, then by iScid, via the LibraryCore repository, and hands each Result to
 * deliverNewsResult on the main dispatcher; the fetches themselves run in the caller's context.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPriroviaNews(scid: String?, iScid: String?, count: Int?,
                                       offset: Int?, priroviaNewsListener: DataListener<PriroviaGatewayDataResponse>) {
    if (scid != null) {
        val scidNewsResult =
            LibraryCore.getInstance().gateRepo.getNewsOfPriroviaByScid(
                scid,
                count,
                offset
            )

        withContext(Dispatchers.Main) {
            deliverNewsResult(scidNewsResult, priroviaNewsListener)
        }
    }

    // This check does not exclude scid: when both ids are given the listener is called twice, and
    // when both are null it is never called.
    if (iScid != null) {
        val iScidNewsResult =
            LibraryCore.getInstance().gateRepo.getNewsOfPriroviaByIscid(
                iScid,
                count,
                offset
            )

        withContext(Dispatchers.Main) {
            deliverNewsResult(iScidNewsResult, priroviaNewsListener)
        }
    }
}
