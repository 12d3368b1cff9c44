/*
 * Holds one transaction as parsed by Gson, with each nullable field filled from the JSON key named
 * in its SerializedName annotation. It implements TransactionStatusI by working out success from
 * the status string and error from the error object's value flag.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName
import com.prirovia.gateway.data.models.interfaces.TransactionStatusI

@Deprecated("Will be removed soon.")
data class MFTransaction(
    @SerializedName("orderConfig")
    var orderConfig: MFOrderConfig? = null,
    @SerializedName("error")
    var error: GatewaySdkError? = null,
    @SerializedName("postbackStatus")
    var postbackStatus: PostbackStatus? = null,
    @SerializedName("intendedActionInitiated")
    var intendedActionInitiated: Boolean? = null,
    @SerializedName("intent")
    var intent: String? = null,
    @SerializedName("expireAt")
    var expireAt: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("gateway")
    var gateway: String? = null,
    @SerializedName("transactionId")
    override var transactionId: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("__v")
    var _v: Int? = null,
    @SerializedName("expired")
    var expired: Boolean? = null,
    @SerializedName("success")
    var success: Any? = null
) : TransactionStatusI {
    override fun isSuccess(): Boolean {
        // Only the exact uppercase strings COMPLETED and PROCESSING count as success, so a null
        // status or any other value, such as "FAILED", gives false.
        return status == "COMPLETED" || status == "PROCESSING"
    }

    override fun isError(): Boolean {
        // A null error gives false; otherwise the result is the error's value flag.
        return error != null && error!!.value
    }
}
