package com.prirovia.gateway.data.models

import com.prirovia.gateway.portal.PriroviaGatewaySdk

/**
 * What the partner's listener receives when a transaction ends.
 */
data class TransactionResult(
    val success: Boolean,
    val transaction: PriroviaGatewaySdk.Result?,
    val data: String?,
    val errorCode: Int? = null,
    val error: String? = null
)
