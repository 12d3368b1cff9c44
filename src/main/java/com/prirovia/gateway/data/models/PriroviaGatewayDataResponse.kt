/*
 * Holds a reply's success flag, error strings and untyped payload, which getValue re-serializes to
 * JSON through the caller's Gson.
 */
package com.prirovia.gateway.data.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PriroviaGatewayDataResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: List<String>? = null,
    @SerializedName("data") var data: Any? = null
) {
    fun getValue(gson: Gson): String {
        return gson.toJson(data)
    }
}
