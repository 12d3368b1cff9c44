/*
 * Models a transaction read from JSON, with nested platform data, and answers status questions
 * through the TransactionStatusI methods. Success is judged from the status string, and error from
 * the attached error object. platformUrl builds a page address only for mutual-fund orders. It
 * prefers the URL sent in the platform data and otherwise combines a base URL chosen by the
 * session's build variant with the transaction id, current gateway and device type.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.models.interfaces.TransactionStatusI
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore

data class PriroviaTransaction(
    @SerializedName("orderConfig") val orderConfig: OrderConfig? = null,
    @SerializedName("config") val config: MetaOrderConfig? = null,
    @SerializedName("expireAt") val expireAt: String? = null,
    @SerializedName("intent") val intent: String,
    @SerializedName("platform") val platform: Platform?,
    @SerializedName("status") val status: String,
    @SerializedName("gateway") val gateway: String? = null,
    @SerializedName("transactionId") override val transactionId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("__v") val V: Int? = null,
    @SerializedName("authId") val authId: String? = null,
    @SerializedName("success") val success: Any? = null,
    @SerializedName("analytics") val analytics: Any? = null,
    @SerializedName("error") val error: GatewaySdkError? = null,
    @SerializedName("expired") val expired: Boolean? = false,
    @SerializedName("flags") val flags: TransactionFlags? = null,
    @SerializedName("instanceId") val instanceId: String? = null
): TransactionStatusI {
    data class Platform(
        @SerializedName("url") val url: String? = null,
        @SerializedName("openMode") val openMode: String? = null,
        @SerializedName("origins") val origins: List<String>? = null,
    )

    /**
     * The check is case-sensitive: only COMPLETED and PROCESSING count as success, and any other
     * status string does not.
     */
    override fun isSuccess(): Boolean {
        return status == "COMPLETED" || status == "PROCESSING"
    }

    /**
     * True only when an error object is present and its own getValue returns true.
     */
    override fun isError(): Boolean {
        return error != null && error.getValue()
    }

    /**
     * False for rebalance or dummy order types, compared ignoring case; a missing orderConfig or
     * type compares unequal to both, so the result is then true.
     */
    val shouldCheckMarketStatus: Boolean
        get() = !orderConfig?.getType().equals("rebalance", true) && !orderConfig?.getType().equals("dummy", true)

    fun platformUrl(): String {
        // A missing order config yields an empty string, as does any asset universe other than
        // mutual fund.
        val orderConfig = orderConfig?: return ""
        if (orderConfig.getAssetUniverse().equals(SdkConstants.ScAssetUniverse.MUTUAL_FUND.getValue())) {
            if(this.platform?.url != null) {
                return platform.url
            }
            val variant = LibraryCore.getInstance().getSessionManager().BUILD_VARIANT
            // development and staging pick their own environment's base URL; any other variant
            // value falls back to production.
            val baseUrl = when (variant) {
                "development" -> {
                    SdkConstants.Environment.DEVELOPMENT.getMfTxnBaseUrl()
                }
                "staging" -> {
                    SdkConstants.Environment.STAGING.getMfTxnBaseUrl()
                }
                else -> {
                    SdkConstants.Environment.PRODUCTION.getMfTxnBaseUrl()
                }
            }
            // Example: base B and id t1 give B + "transaction/t1?gateway=" + current gateway +
            // "&clientType=" + device type.
            return baseUrl + "transaction/" + transactionId + "?gateway=" + LibraryCore.getInstance().getGateRepo().getCurrentGateway() + "&clientType=" + Global.DEVICE_TYPE
        } else {
            return ""
        }
    }
}
