/*
 * Internal Gson-mapped order record with optional quantity, type, sid and nested sid details, all
 * defaulting to null.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

internal data class SstOrderDTO(
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("sid") val sid: String? = null,
    @SerializedName("sidInfo") val sidInfo: SidInfoDTO? = null,
)
