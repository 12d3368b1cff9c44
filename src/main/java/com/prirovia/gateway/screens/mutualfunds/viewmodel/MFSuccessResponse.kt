/*
 * A successful partner response, tagged with a PriroviaGatewaySdk.Result and carrying its data as
 * a string.
 */
package com.prirovia.gateway.screens.mutualfunds.viewmodel

import com.prirovia.gateway.portal.PriroviaGatewaySdk

class MFSuccessResponse(val result: PriroviaGatewaySdk.Result, private val data: String?): SdkPartnerResponse(true, data) {
    override fun getData(): String? {
        return data
    }
}
