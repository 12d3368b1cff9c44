/*
 * Routes a polled transaction response, testing in order: the holdings-import intent goes to
 * MFHoldingsActivity, a mutual-fund order goes either to TransactionProcessActivity or to the
 * listener's error callback, and anything else goes to ConnectActivity. Only the mutual-fund error
 * path reports an analytics event. If building or sending that event fails, the failure is
 * captured with the transaction id and the error callback still runs.
 */
package com.prirovia.gateway.portal

import android.app.Activity

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.screens.connect.activity.ConnectActivity
import com.prirovia.gateway.screens.mutualfunds.activity.MFHoldingsActivity
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity

/**
 * response.data must be non-null, because every branch reads it through !!, which throws
 * NullPointerException otherwise.
 */
internal fun runOnMain(
    response: BaseReponseDataModel<PollStatusResponse<PriroviaTransaction>>,
    activity: Activity,
    mixpanel: MixpanelAPI?,
    transactionId: String,
    listener: TransactionResponseListener?
) {
    // This check comes first, so an import intent wins even when the order's asset universe is
    // mutual fund.
    if (response.data!!.transaction?.intent == "MF_HOLDINGS_IMPORT") {
        MFHoldingsActivity.launch(activity)
    } else if (response.data!!.transaction?.orderConfig?.assetUniverse == SdkConstants.ScAssetUniverse.MUTUAL_FUND.value) {
        //MF Transaction
        if (response.data!!.transaction?.expired == true || response.data!!.transaction?.status != "INITIALIZED") {
            val err = SdkConstants.ErrorMap.TRANSACTION_EXPIRED_BEFORE
            try {
                val mixProps = hashMapOf<String, Any?>(
                    Pair(
                        "transactionStatus",
                        response.data!!.transaction?.status
                    ),
                    Pair(
                        "Intent",
                        response.data!!.transaction?.intent
                    ),
                    Pair("error_code", err.code),
                    Pair("error_message", err.error)
                )
                PriroviaGatewaySdk.registerMixPanelEvent(
                    mixpanel,
                    "SDK - Response to partner",
                    mixProps
                )
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                PriroviaGatewaySdk.captureSentryMessage(
                    false,
                    ex.toString(),
                    "NA",
                    response.data!!.toString(),
                    transactionId
                )
            }
            listener?.onError(err.code, err.error, null)
        } else {
            // Reaching this branch means status equaled "INITIALIZED", which needs a non-null
            // transaction, so the !! below cannot throw.
            TransactionProcessActivity.launch(
                activity,
                response.data!!.transaction!!.platformUrl(),
                response.data!!.transaction?.intent,
                true
            )
        }
    } else {
        ConnectActivity.start(activity)
    }

}
