/*
 * Request body that sets a device type for one transaction, with each field written under its
 * annotated JSON name.
 */
package com.prirovia.gateway.data

import com.google.gson.annotations.SerializedName

data class UpdateDeviceTypeBody(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("update") val update: UpdateDeviceType
)

data class UpdateDeviceType(@SerializedName("deviceType") val deviceType: String)
