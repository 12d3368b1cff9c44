/*
 * Gson request body that reports a cancelled transaction; status defaults to ERRORED, and callers
 * must pass errorMessage and errorCode, though either may be null.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

data class MarkTranxAsCancelledRequest(
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("errorCode") val errorCode: Int?,
    @SerializedName("status") val status: String? = "ERRORED"
)
