/*
 * Gson model carrying a single projectKey string, which is null when absent.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

data class Mixpanel(
    @SerializedName("projectKey") val projectKey: String? = null
)
