package com.prirovia.gateway.portal

import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse

/**
 * fetchPriroviaProfile calls this inside withContext(Dispatchers.Main), so onSuccess runs on the
 * main thread there.
 */
suspend fun deliverProfile(priroviaProfileListener: DataListener<PriroviaGatewayDataResponse>, priroviaGatewayProfileResponse: PriroviaGatewayDataResponse) {
    priroviaProfileListener.onSuccess(priroviaGatewayProfileResponse)
}
