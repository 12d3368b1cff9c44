/*
 * Gson model of an initialisation response: tokens, a status, a display name, the allowed brokers
 * as an untyped map, and optional user data with a broker name and an auth token.
 */
package com.prirovia.gateway.data.models.init

import com.google.gson.annotations.SerializedName

data class InitAuthData(
    @SerializedName("gatewayToken") val gatewayToken: String?,
    @SerializedName("csrf") val csrf: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("allowedBrokers") val allowedBrokers: Map<String, Any>? = null,
    @SerializedName("userData") val userData: UserData? = null
)

data class UserData(
    @SerializedName("broker") val broker: UserBroker? = null,
    @SerializedName("priroviaAuthToken") val priroviaAuthToken: String? = null
)

/**
 * name is null when the JSON leaves it out.
 */
data class UserBroker(
    @SerializedName("name") val name: String? = null
)
