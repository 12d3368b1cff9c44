/*
 * Turns the result of a transaction-status fetch into SDK state, analytics events, crash-reporting
 * messages and partner callbacks. On success it stores the status in the gateway repository and
 * refreshes the analytics identity when the authId changes. It then either finishes a CONNECT for
 * an already-connected user or hands the response to runOnMain on the main thread. On error it
 * splits HTTP 400 from every other code: the listener hears about the first, and the repository is
 * marked for the rest. Each analytics call sits in its own try, so a logging failure is reported
 * and the flow goes on.
 */
package com.prirovia.gateway.portal

import android.app.Activity
import android.content.SharedPreferences

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.prirovia.gateway.data.SdkConstants.ErrorMap
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.utils.PreferenceHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The preferences hold the last seen authId, and encryptedTransactionId is the id attached to
 * every crash-reporting message here and passed on to attachCrashLogger and runOnMain.
 */
internal suspend fun handleTransactionStatus(
    result: Result<BaseReponseDataModel<PollStatusResponse<PriroviaTransaction>>>,
    mixpanel: MixpanelAPI?,
    preferences: SharedPreferences,
    encryptedTransactionId: String,
    activity: Activity,
    responseListener: TransactionResponseListener?
) {
    when(result) {
        is Result.Success -> {
            val response = result.data
            // The running flag is set to false first on both the success and error paths, before
            // any reporting that could throw outside a try.
            PriroviaGatewaySdk.setTransactionRunning(false)
            // Stores the returned status payload, which may be null, before any analytics work or
            // branching on intent.
            LibraryCore.getInstance().gateRepo.setCurrentTransactionIdStatus(response.data)
            PriroviaGatewaySdk.registerMixPanelEvent(
                mixpanel,
                "SDK - Transaction Status Fetched",
                hashMapOf("success" to response.data?.transaction?.success)
            )

            // Only a non-null authId can replace the stored one. A null leaves both the stored
            // value and the analytics identity as they were.
            var authId = response.data?.transaction?.authId
            if (authId != null) {
                // A different user than the stored one: reset the analytics identity
                if (PreferenceHelper.get(
                        preferences,
                        "authId",
                        ""
                    ) != response.data?.transaction?.authId
                ) {
                    // The reset, store and re-register steps share one try, so a failure in any
                    // step skips the later ones and is reported instead of ending the handler.
                    try {
                        mixpanel?.reset()
                        PreferenceHelper.set(
                            preferences,
                            "authId",
                            response.data?.transaction?.authId
                        )
                        // The super property is registered after reset, so device_id_sc is
                        // attached to the fresh analytics identity rather than cleared with the
                        // old one.
                        PriroviaGatewaySdk.registerMixpanelSuperProps(
                            mixpanel, hashMapOf(
                                "device_id_sc" to LibraryCore.getInstance().sessionManager.advertisingId
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        PriroviaGatewaySdk.captureSentryMessage(
                            false,
                            e.toString(),
                            "NA",
                            "NA",
                            encryptedTransactionId
                        )
                    }

                }
            }

            // Runs on every successful fetch while the repository reports a connected user,
            // whether or not the authId changed above.
            if (LibraryCore.getInstance().gateRepo.isUserConnected) {
                try {
                    mixpanel?.identify(response.data?.transaction?.authId)
                    mixpanel?.people?.identify(response.data?.transaction?.authId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    PriroviaGatewaySdk.captureSentryMessage(
                        false,
                        e.toString(),
                        "NA",
                        "NA",
                        encryptedTransactionId
                    )
                }
            }

            // The crash logger is attached only when the transaction carries an intent.
            response.data?.transaction?.intent?.let {
                PriroviaGatewaySdk.attachCrashLogger(
                    activity,
                    it,
                    encryptedTransactionId,
                    LibraryCore.getInstance().gateRepo.currentGateway
                )
            }

            // Requires response.data to be non-null here, since !! throws otherwise. For example,
            // intent "CONNECT" with isUserConnected true ends the flow here, while "CONNECT" with
            // isUserConnected false takes the else branch like any other intent.
            if (response.data!!.transaction.intent == "CONNECT"
                && LibraryCore.getInstance().gateRepo.isUserConnected
            ) {
                try {
                    PriroviaGatewaySdk.registerMixPanelEvent(
                        mixpanel,
                        "SDK - Response to partner",
                        hashMapOf(
                            "intent" to response.data?.transaction?.intent,
                            "transactionStatus" to response.data?.transaction?.status,
                            "error_code" to "NA",
                            "error_message" to "NA"
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    PriroviaGatewaySdk.captureSentryMessage(
                        false,
                        e.toString(),
                        "NA",
                        "NA",
                        encryptedTransactionId
                    )
                }

                // Sent outside the try, so the connected-user message is recorded even if the
                // partner-response event failed.
                PriroviaGatewaySdk.captureSentryMessage(
                    false,
                    "NA",
                    "SGS: User Already connected",
                    response.data.toString(),
                    encryptedTransactionId
                )

                PriroviaGatewaySdk.launchConnectedUser()
            } else {
                // showOrders is cleared before the response is handed to runOnMain.
                LibraryCore.getInstance().sessionManager.apply {
                    showOrders = false
                }

                try {
                    // Stores the analytics distinct id in the session before the event is logged.
                    // Without an analytics instance, the elvis fallback is stored instead.
                    LibraryCore.getInstance().sessionManager.mixpanelId = mixpanel?.distinctId ?: ""
                    PriroviaGatewaySdk.registerMixPanelEvent(
                        mixpanel,
                        "SDK - Transaction triggered",
                        hashMapOf(
                            "intent" to response.data?.transaction?.intent,
                            "authId" to response.data?.transaction?.authId,
                            "transactionStatus" to response.data?.transaction?.status
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    PriroviaGatewaySdk.captureSentryMessage(
                        false,
                        e.toString(),
                        "NA",
                        "NA",
                        encryptedTransactionId
                    )
                }

                // A new scope on the main dispatcher is launched and not awaited, so this function
                // can return before runOnMain runs, and the work is not cancelled with the
                // caller's scope.
                CoroutineScope(Dispatchers.Main).launch {
                    runOnMain(
                        response,
                        activity,
                        mixpanel,
                        encryptedTransactionId,
                        responseListener
                    )
                }

            }

        }
        is Result.Error -> {
            // The HTTP status code from the failed call chooses which error is reported below.
            val code = result.code

            PriroviaGatewaySdk.setTransactionRunning(false)

            PriroviaGatewaySdk.registerMixPanelEvent(
                mixpanel,
                "SDK - Transaction Status Fetched",
                hashMapOf("success" to false)
            )

            // A 400 maps to INVALID_TRANSACTION_ID and reaches the partner listener. Any other
            // code, for example 500, maps to API_ERROR and is recorded in the repository without a
            // listener callback.
            if (code == 400) {
                try {
                    PriroviaGatewaySdk.registerMixPanelEvent(
                        mixpanel,
                        "SDK - Response to partner",
                        hashMapOf(
                            "transactionStatus" to "NA",
                            "Intent" to "NA",
                            "error_code" to ErrorMap.INVALID_TRANSACTION_ID.code,
                            "error_message" to ErrorMap.INVALID_TRANSACTION_ID.error
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    PriroviaGatewaySdk.captureSentryMessage(
                        false,
                        e.toString(),
                        "NA",
                        "NA",
                        encryptedTransactionId
                    )
                }

                // The message joins the mapped code and text with a space, and no response data is
                // attached on the error path.
                PriroviaGatewaySdk.captureSentryMessage(
                    false,
                    "${ErrorMap.INVALID_TRANSACTION_ID.code} ${ErrorMap.INVALID_TRANSACTION_ID.error}",
                    "SGS: API call error 400",
                    null,
                    encryptedTransactionId
                )

                // The listener is optional, so when it is null the partner gets no callback for an
                // invalid id.
                responseListener?.onError(
                    code = ErrorMap.INVALID_TRANSACTION_ID.code,
                    error = ErrorMap.INVALID_TRANSACTION_ID.error,
                    data = null
                )

            } else {
                try {
                    PriroviaGatewaySdk.registerMixPanelEvent(
                        mixpanel,
                        "SDK - Response to partner",
                        hashMapOf(
                            "transactionStatus" to "NA",
                            "Intent" to "NA",
                            "error_code" to ErrorMap.API_ERROR.code,
                            "error_message" to ErrorMap.API_ERROR.error
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    PriroviaGatewaySdk.captureSentryMessage(
                        false,
                        e.toString(),
                        "NA",
                        "NA",
                        encryptedTransactionId
                    )
                }

                // The tag keeps the raw HTTP code, for example "SGS: API call error 503", while
                // the message carries the generic API_ERROR code and text.
                PriroviaGatewaySdk.captureSentryMessage(
                    false,
                    "${ErrorMap.API_ERROR.code} ${ErrorMap.API_ERROR.error}",
                    "SGS: API call error $code",
                    null,
                    encryptedTransactionId
                )

                // For non-400 errors the repository is marked here in place of a listener
                // callback.
                LibraryCore.getInstance().gateRepo.setInternalErrorOccured()
            }
        }
    }
}
