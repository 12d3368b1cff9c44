package com.prirovia.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.prirovia.gateway.data.listeners.MFHoldingsResponseListener
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.mutualfunds.activity.MFHoldingsActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host triggers an import transaction; the SDK's screens it starts are brought up here (the
 * loading screen, then the import screen, whose page is printed). Null when the flow ended before.
 */
private fun GatewayExample.openImport(authToken: String, transactionId: String, answer: (String) -> Unit): MFHoldingsActivity? {
    init(authToken)
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    var done = false
    PriroviaGatewaySdk.triggerTransaction(host, transactionId, object : MFHoldingsResponseListener {
        override fun onSuccess(transactionResult: TransactionResult) = answer("onSuccess(${transactionResult.transaction}, ${transactionResult.data})").also { done = true }

        override fun onError(errorCode: Int, errorMessage: String, data: String?) = answer("onError($errorCode, $errorMessage, $data)").also { done = true }
    })
    var screen: Intent? = null
    waitFor {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null && next.component?.className != MFHoldingsActivity::class.java.name) Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        if (next?.component?.className == MFHoldingsActivity::class.java.name) screen = next
        done || screen != null
    }
    val activity = screen?.let { Robolectric.buildActivity(MFHoldingsActivity::class.java, it).setup().get() } ?: return null
    print("import page", shadowOf(activity.webView).lastLoadedUrl)
    return activity
}

/** The page's part: a dispatch message through its bridge. */
private fun MFHoldingsActivity.dispatch(message: String) =
    (shadowOf(webView).getJavascriptInterface("AndroidBridge") as MFHoldingsActivity.MFHoldingsJavaScriptInterface).dispatch(message)

/**
 * mfimport <authToken> <transactionId>: the page reports the import's status; prints what the
 * partner received.
 */
fun GatewayExample.mfImport(args: List<String>) {
    var answer: String? = null
    val activity = openImport(args[0], args[1]) { answer = it }
    activity?.dispatch("""{"action":"SEND_TXN_STATUS","payload":{"status":"COMPLETED"}}""")
    waitFor { answer != null }
    print("partner", answer)
}

/**
 * otp <message text...>: the page asks for the OTP, the SMS with that text arrives and the user
 * consents; prints the script the page gets.
 */
fun GatewayExample.otp(args: List<String>) {
    val activity = openImport("connected-token", "TXN_MF_IMPORT_NEW") { print("partner", it) } ?: return
    activity.dispatch("""{"action":"OTP_REQUEST","payload":{}}""")
    shadowOf(Looper.getMainLooper()).idle()
    // Play services' part: the SMS arrived, with the consent prompt to show.
    RuntimeEnvironment.getApplication().sendBroadcast(
        Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("sms-user-consent")),
        SmsRetriever.SEND_PERMISSION
    )
    // The system's part: the user allows the prompt the SDK started for a result.
    var request: Int? = null
    waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == "sms-user-consent" }?.also { request = it.requestCode } != null }
    activity.activityResultRegistry.dispatchResult(request!!, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, args.joinToString(" ")))
    waitFor { shadowOf(activity.webView).lastEvaluatedJavascript != null }
    print("page script", shadowOf(activity.webView).lastEvaluatedJavascript)
}
