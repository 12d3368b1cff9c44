/*
 * Gson model holding an order's name and logo strings, each null when absent.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

data class MetaOrderConfig(
    @SerializedName("orderName") val orderName: String? = null,
    @SerializedName("orderLogo") val orderLogo: String? = null
)
