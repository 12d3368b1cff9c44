/*
 * Optional transaction flags; showOrders is null when the JSON leaves it out.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

data class TransactionFlags(
    @SerializedName("showOrders") val showOrders: Boolean? = null
)
