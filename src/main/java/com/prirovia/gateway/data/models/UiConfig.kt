/*
 * Gson models for UI settings: a display name, a consent prompt with its texts, and analytics
 * settings. Every field is nullable and defaults to null, so a missing JSON key leaves a null that
 * readers must handle.
 */
package com.prirovia.gateway.data.models

import com.google.gson.annotations.SerializedName

/**
 * The gateway's UI configuration from the config API.
 */
data class UiConfig(
    @SerializedName("priroviaName") val priroviaName: String? = null,
    @SerializedName("browserConsent") val browserConsent: BrowserConsent? = null,
    @SerializedName("mixpanel") val mixpanel: Mixpanel? = null
)

/**
 * show and repeat are nullable Booleans, so an absent key stays distinct from false.
 */
data class BrowserConsent(
    @SerializedName("show") val show: Boolean? = null,
    @SerializedName("repeat") val repeat: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("positiveBtnTxt") val positiveBtnTxt: String? = null,
    @SerializedName("negativeBtnTxt") val negativeBtnTxt: String? = null
)

/**
 * Holds a single optional URL under the key url.
 */
data class BrokerParams(@SerializedName("url") val url: String? = null)
