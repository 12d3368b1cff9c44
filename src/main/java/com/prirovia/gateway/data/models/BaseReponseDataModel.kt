/*
 * Generic response envelope that Gson reads: a success flag, optional error strings and an
 * optional payload of type T.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

data class BaseReponseDataModel<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("errors") val errors: List<String>? = null,
    @SerializedName("data") val data: T? = null
)
