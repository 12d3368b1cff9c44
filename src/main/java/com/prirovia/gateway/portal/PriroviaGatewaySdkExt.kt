/*
 * Reports a failed transaction back to the partner app as extension functions on
 * PriroviaGatewaySdk. Each function logs a Mixpanel "SDK - Response to partner" event with an
 * error code and message from SdkConstants.ErrorMap, and then posts ErrorListener.onError on the
 * main thread. The first two functions also send a Sentry message. If the analytics call throws,
 * the exception is caught and sent to Sentry, and the remaining steps still run. The listener
 * callback is launched asynchronously, so it runs after the function returns.
 */
package com.prirovia.gateway.portal

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.ErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports an invalid transaction id; the Sentry description is always "SGS: API call error 400",
 * whatever the caller saw.
 */
fun PriroviaGatewaySdk.transactionErrorInvalidTxnId(
    mixpanel: MixpanelAPI?,
    transactionId: String,
    listener: ErrorListener? = null
) {
    try {
        // Status and intent are "NA" because no transaction result exists to report.
        registerMixPanelEvent(
            mixpanel, "SDK - Response to partner", hashMapOf(
                "transactionStatus" to "NA",
                "Intent" to "NA",
                "error_code" to SdkConstants.ErrorMap.INVALID_TRANSACTION_ID.code,
                "error_message" to SdkConstants.ErrorMap.INVALID_TRANSACTION_ID.error
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // The exception text goes to Sentry with "NA" in two slots, so a failed analytics event is
        // still recorded without stopping the error report.
        captureSentryMessage(false,e.toString(),"NA","NA",transactionId)
    }
    // The message joins code and text with a space, for example "<code> <error>" from
    // INVALID_TRANSACTION_ID.
    captureSentryMessage(
        false,
        "${SdkConstants.ErrorMap.INVALID_TRANSACTION_ID.code} ${SdkConstants.ErrorMap.INVALID_TRANSACTION_ID.error}",
        "SGS: API call error 400",
        null,
        transactionId
    )
    // The launch uses Dispatchers.Main so onError reaches the listener on the UI thread; with a
    // null listener the coroutine does nothing.
    CoroutineScope(Dispatchers.Main).launch {
        listener?.onError(
            SdkConstants.ErrorMap.INVALID_TRANSACTION_ID.code,
            SdkConstants.ErrorMap.INVALID_TRANSACTION_ID.error,
            null
        )
    }
}

/**
 * apiErrorCode only shapes the Sentry description (503 gives "SGS: API call error 503"); the
 * partner always receives the generic API_ERROR code.
 */
fun PriroviaGatewaySdk.transactionErrorApiError(
    mixpanel: MixpanelAPI?,
    transactionId: String,
    apiErrorCode: Int,
    listener: ErrorListener? = null
) {
    try {
        registerMixPanelEvent(
            mixpanel, "SDK - Response to partner", hashMapOf(
                "transactionStatus" to "NA",
                "Intent" to "NA",
                "error_code" to SdkConstants.ErrorMap.API_ERROR.code,
                "error_message" to SdkConstants.ErrorMap.API_ERROR.error
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        captureSentryMessage(false,e.toString(),"NA","NA",transactionId)
    }
    captureSentryMessage(
        false,
        "${SdkConstants.ErrorMap.API_ERROR.code} ${SdkConstants.ErrorMap.API_ERROR.error}",
        "SGS: API call error $apiErrorCode",
        null,
        transactionId
    )
    CoroutineScope(Dispatchers.Main).launch {
        listener?.onError(
            SdkConstants.ErrorMap.API_ERROR.code,
            SdkConstants.ErrorMap.API_ERROR.error,
            null
        )
    }
}

/**
 * Unlike the other two, this function sends no separate Sentry message, so Sentry hears from it
 * only if the analytics event throws.
 */
fun PriroviaGatewaySdk.transactionErrorSdkInit(
    mixpanel: MixpanelAPI?,
    transactionId: String,
    listener: ErrorListener? = null
) {
    try {
        registerMixPanelEvent(
            mixpanel, "SDK - Response to partner", hashMapOf(
                "transactionStatus" to "NA",
                "Intent" to "NA",
                "error_code" to SdkConstants.ErrorMap.SDK_INIT_ERROR.code,
                "error_message" to SdkConstants.ErrorMap.SDK_INIT_ERROR.error
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        captureSentryMessage(false,e.toString(),"NA","NA",transactionId)
    }
    // This launch is after the try, so the callback runs even when the analytics event throws.
    CoroutineScope(Dispatchers.Main).launch {
        listener?.onError(
            SdkConstants.ErrorMap.SDK_INIT_ERROR.code,
            SdkConstants.ErrorMap.SDK_INIT_ERROR.error,
            null
        )
    }
}
