/*
 * Shows a loading screen while the transaction status is fetched, then passes the outcome to
 * status handling on the main thread. triggerTransaction suspends in
 * ScLoadingActivityAsync.launchAsync, giving it fetchTransactionStatus and a hook that styles the
 * loading screen. When the screen is a ComponentActivity, the hook also takes over the device back
 * button. A back press logs two Mixpanel events, records the closed-broker-chooser error on
 * gateRepo both in the background and at once, and finishes the screen. Once launchAsync returns,
 * handleTransactionStatus receives its result together with the same prefs, activity and listener.
 */
package com.prirovia.gateway.portal

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Color

import androidx.activity.ComponentActivity
import androidx.activity.addCallback

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.prirovia.gateway.R
import com.prirovia.gateway.data.SdkConstants.ErrorMap
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.databinding.ActivityLogoutRedirectBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.screens.common.ScLoadingActivityAsync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being suspend, this must be called from a coroutine, and it does not return until the loading
 * screen's work and the status handling have both finished.
 */
suspend fun triggerTransaction(
    activity: Activity,
    mixpanel: MixpanelAPI,
    transactionId: String,
    sharedPrefs: SharedPreferences,
    transactionResponseListener: TransactionResponseListener?
) {
    val deeplink = "null"
        // fetchTransactionStatus is passed as a function reference, so launchAsync decides when it
        // runs. result is whatever launchAsync returns after the loading screen is done.
        val result = ScLoadingActivityAsync.launchAsync(
            activity,
            ActivityLogoutRedirectBinding.inflate(activity.layoutInflater),
            deeplink,
            ::fetchTransactionStatus,
            onCustomizeUI = { loadingActivity ->
                loadingActivity.window.statusBarColor = Color.TRANSPARENT
                loadingActivity.setTheme(R.style.Theme_PriroviaGateway)
                if (loadingActivity is ComponentActivity) {
                    // Device back is reported to the partner as a closed broker chooser
                    loadingActivity.onBackPressedDispatcher?.addCallback {
                        // The code and the message come from the same ErrorMap entry, so the
                        // logged event and the recorded failure describe the same error.
                        val errorCode =
                            ErrorMap.CLOSED_BROKER_CHOOSER.code
                        val errorMsg =
                            ErrorMap.CLOSED_BROKER_CHOOSER.error

                        val backPressProperties = HashMap<String, Any?>()
                        backPressProperties["transactionStatus"] =
                            LibraryCore.instance.gateRepo.currentTransactionIdStatus
                        PriroviaGatewaySdk.registerMixPanelEvent(
                            mixpanel,
                            "SDK - Device Back Button Clicked",
                            backPressProperties
                        )
                        // The safe calls give null status and intent when no transaction status is
                        // loaded yet. The event is still sent, with null values.
                        val transactionStatus =
                            LibraryCore.instance.gateRepo.currentTransactionIdStatus?.transaction?.status
                        val intent =
                            LibraryCore.instance.gateRepo.currentTransactionIdStatus?.transaction?.intent
                        val mixpanelProperties = HashMap<String, Any?>()
                        mixpanelProperties["transactionStatus"] = transactionStatus
                        mixpanelProperties["Intent"] = intent
                        mixpanelProperties["error_code"] = errorCode
                        mixpanelProperties["error_message"] = errorMsg
                        PriroviaGatewaySdk.registerMixPanelEvent(
                            mixpanel,
                            "SDK - Response to partner",
                            mixpanelProperties
                        )
                        // This runs outside the loading screen's scope, so finish() below
                        // does not cancel it.
                        CoroutineScope(Dispatchers.IO).launch {
                            LibraryCore.instance.gateRepo.markTransactionAsErrored(
                                transactionId,
                                errorMsg,
                                errorCode
                            )
                        }
                        // This runs on the calling thread before finish(), so the failure is
                        // already set when the loading screen closes.
                        LibraryCore.instance.gateRepo.setTransactionFailed(
                            errorCode,
                            errorMsg,
                            null
                        )

                        // The added callback replaces the default back behaviour, so this finish()
                        // is what closes the loading screen after a back press.
                        loadingActivity.finish()
                    }
                }
            }
        )

        // The caller's dispatcher is unknown, so this switch makes handleTransactionStatus always
        // run on the main thread.
        withContext(Dispatchers.Main) {
            handleTransactionStatus(
                result,
                mixpanel,
                sharedPrefs,
                transactionId,
                activity,
                transactionResponseListener
            )
        }

}
