/*
 * Wraps a polled payload of type T under the JSON key transaction.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

data class PollStatusResponse<T>(
    @SerializedName("transaction") val transaction: T
)
