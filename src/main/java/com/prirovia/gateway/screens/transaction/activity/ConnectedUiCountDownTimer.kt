/*
 * Counts down in one-second ticks, showing a redirect message in the popup footer, then reports a
 * CONNECT result and closes the activity. The caller owns interval, a shared mutable counter that
 * each tick reads and lowers. onFinish logs a partner-response event only when transactionResponse
 * is non-null, but always sets the status with res as a JSON string.
 */
package com.prirovia.gateway.screens.transaction.activity

import android.os.CountDownTimer
import com.google.gson.JsonObject
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import kotlin.jvm.internal.Ref

class ConnectedUiCountDownTimer(
    private val transactionResponse: PollStatusResponse<PriroviaTransaction>?,
    private val activity: TransactionProcessActivity,
    private val res: JsonObject,
    private val interval: Ref.IntRef,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        transactionResponse
            ?.apply {
            activity.registerEvent(
                "SDK - Response to partner",
                hashMapOf(
                    "transactionStatus" to transaction.status,
                    "intent" to "CONNECT",
                    "error_code" to 0,
                    "error_message" to "NA"
                )
            )
        }
        activity.viewModel.setGatewayTransactionStatus(
            true,
            PriroviaGatewaySdk.Result.CONNECT,
            res.toString(),
            null,
            null
        )
        activity.runOnUiThread { activity.finish() }
    }

    override fun onTick(millisUntilFinished: Long) {
        // The value is shown before it is lowered, so 3000 shows "3 seconds" and leaves 2000 for
        // the next tick; integer division drops any remainder below 1000.
        activity.transactionProcess.scgatewayTvTranxProcessShowPopupFooter.text =
            "Redirecting you to ${activity.viewModel.currentGateway} in ${interval.element / 1000} seconds"
        interval.element -= 1000

    }
}
