/*
 * Builds the lead-generation page URL and records the page's answer as the SDK result. The URL
 * starts from the environment's transaction base URL with the leadgen path and the current
 * gateway, then adds each lead parameter. setLeadGenResult stores a successful LEAD_GEN result
 * whose data is derived from the page's string by getErrorData.
 */
package com.prirovia.gateway.screens.leadgen.viewModel

import android.net.Uri
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.base.helpers.appendQueryParameter
import com.prirovia.gateway.data.ConfigRepository
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.base.BaseViewModel
import com.prirovia.gateway.screens.base.getErrorData
import com.prirovia.gateway.screens.connect.repo.GateWayRepo
import javax.inject.Inject

class LeadGenViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val gateWayRepo: GateWayRepo
) : BaseViewModel(configRepository, gateWayRepo) {
    /**
     * The gateway's lead page, with the lead's details as query parameters.
     */
    fun getLeadGenUrl(leadParams: Map<String, String>?): String {
        var url = "${Global.environment.mfTxnBaseUrl}leadgen?"
        url = url.appendQueryParameter("gateway", currentGateway)
        // Each value is passed through Uri.encode before being appended, while keys are used as
        // given; null parameters add nothing after the gateway.
        leadParams?.forEach { (key, value) -> url = url.appendQueryParameter(key, Uri.encode(value)) }
        return url
    }

    fun setLeadGenResult(data: String?) {
        gateWayRepo.setTransactionSuccess(
            TransactionResult(true, PriroviaGatewaySdk.Result.LEAD_GEN, getErrorData(data, gateWayRepo))
        )
    }
}
