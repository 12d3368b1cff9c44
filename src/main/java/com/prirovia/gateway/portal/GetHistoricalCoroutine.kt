/*
 * Requests chart data for the given id, base, benchmark and duration from the repository held by
 * the LibraryCore singleton. It then passes the result to getHistoricalResultCoroutine on the main
 * dispatcher, which turns it into a listener callback.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getHistoricalCoroutine(scId: String, base: Int, benchmarkId: String, benchmarkType: String, duration: String, priroviaChartsListener: DataListener<PriroviaGatewayDataResponse>) {

    val result = LibraryCore.getInstance().gateRepo
        .getCharts(scId, base, benchmarkId, benchmarkType, duration)

    withContext(Dispatchers.Main) {
        getHistoricalResultCoroutine(result, priroviaChartsListener)
    }
}
