/*
 * Prepares analytics state before a transaction starts. It stores the advertising id on the
 * session manager and clears a stale stored auth id when no user is connected. It then registers
 * Mixpanel super properties built from gateway, SDK and device information. Failures after the id
 * is stored are captured instead of being thrown.
 */
package com.prirovia.gateway.portal

import android.app.Activity
import android.content.SharedPreferences

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.prirovia.gateway.BuildConfig
import com.prirovia.gateway.base.helpers.Compatibility
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.extensions.addAll
import com.prirovia.gateway.utils.PreferenceHelper

internal suspend fun triggerTransactionSetup(
    activity: Activity,
    sharedPrefs: SharedPreferences,
    mixpanel: MixpanelAPI?, transactionId: String
) {
    // A missing advertising id is stored and reported as an empty string, not null.
    val adId = PriroviaGatewaySdk.getAdvertisingId(activity) ?: ""
    // This runs outside the try, so a failure here propagates to the caller instead of being
    // captured.
    LibraryCore.getInstance().sessionManager.advertisingId = adId
    try {
        val props = Compatibility.getInfo(activity.packageManager)
        // When no user is connected, an auth id left from earlier is blanked and Mixpanel's
        // identity is reset.
        if (!LibraryCore.getInstance().gateRepo.isUserConnected()) {
            val storedAuth =
                PreferenceHelper.get(sharedPrefs, "authId", "")
            if (storedAuth.isNotEmpty()) {
                sharedPrefs.apply {
                    mixpanel?.reset()
                    PreferenceHelper[this, "authId"] = ""
                }
            }
        }
        val mixpanelSuperProps = mutableMapOf<String, Any>(
            "gatewayName" to LibraryCore.getInstance().gateRepo.currentGateway,
            "SDK version" to BuildConfig.VERSION_NAME,
            "SDK type" to LibraryCore.getInstance().sessionManager.sdkType,
            "device_id_sc" to adId
        )
        // Device information from Compatibility.getInfo is merged into the same map after the
        // fixed keys.
        mixpanelSuperProps.addAll(props.toMap().entries)
        PriroviaGatewaySdk.registerMixpanelSuperProps(mixpanel, mixpanelSuperProps)
    } catch (ex: Exception) {
        ex.printStackTrace()
        PriroviaGatewaySdk.captureSentryMessage(
            false,
            ex.toString(),
            "NA",
            "NA",
            transactionId
        )
    }
}
