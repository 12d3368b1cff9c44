/*
 * Builds the small-plug web URL and reports connection status and token, all read from
 * GateWayRepo.
 */
package com.prirovia.gateway.screens.smallplug.viewModel

import com.prirovia.gateway.data.ConfigRepository
import com.prirovia.gateway.screens.base.BaseViewModel
import com.prirovia.gateway.screens.connect.repo.GateWayRepo
import javax.inject.Inject

internal class SmallPlugViewModel @Inject constructor(
   private val configRepository: ConfigRepository,
   private val gateWayRepo: GateWayRepo
):BaseViewModel(configRepository, gateWayRepo){
    fun getWebViewUrl(): String{
        var baseUrl = "https://${gateWayRepo.getCurrentGateway()}.platform.example/${gateWayRepo.getSmallplugEndpoint()}?ct=smallplug_android"

        // Extra params are appended after "&", so they must not start with "?" or "&". For
        // example, "a=1" adds "&a=1".
        if(gateWayRepo.getSmallplugUrlParams().isNotEmpty()) baseUrl = "$baseUrl&${gateWayRepo.getSmallplugUrlParams()}"

        return baseUrl
    }

    /**
     * Returns "CONNECTED" only when the repo reports a connected user, otherwise "GUEST".
     */
    fun getUserStatus(): String{
        return when{
            gateWayRepo.isUserConnected() -> "CONNECTED"
            else -> "GUEST"
        }
    }
    fun getGatewayToken(): String{
        return gateWayRepo.getGatewayToken()
    }
}
