/*
 * Drives a full transaction trigger by acting as the user, the browser and the SDK's pages. After
 * the trigger, a loop runs for up to 30 seconds or until the partner listener answers. On each
 * pass it advances the main looper and takes the next activity the app started. A browser intent
 * is fetched over HTTP, and the last SDK screen is then paused and resumed, as on a return from
 * the browser. Any other intent is built into an activity, kept in screens, and handled by its
 * type.
 */
package com.prirovia.example

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.prirovia.gateway.R
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.common.ComplianceDialogActivity
import com.prirovia.gateway.screens.connect.activity.BrokerChooserActivity
import com.prirovia.gateway.screens.connect.activity.ConnectedConsentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * trigger <authToken> <transactionId>: the host triggers the transaction; the user's, the
 * browser's and the pages' parts are played here (the chooser page picks its first broker, the
 * consent is given, the browser opens the page and comes back); prints what the partner received.
 */
fun GatewayExample.trigger(args: List<String>) {
    // args[0] is the auth token and args[1] the transaction id; fewer than two arguments throws
    // IndexOutOfBoundsException.
    init(args[0])
    val app = RuntimeEnvironment.getApplication()
    // Registers a browser activity for http VIEW intents in the shadow package manager, so such
    // intents resolve to an installed package.
    shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Main" } })
    var answer: String? = null
    PriroviaGatewaySdk.triggerTransaction(Robolectric.buildActivity(Activity::class.java).setup().get(), args[1], object : TransactionResponseListener {
        override fun onSuccess(transactionResult: TransactionResult) {
            // transactionResult.data is put into the JSON text as it is, without quotes.
            answer = "onSuccess: {\"transaction\":\"${transactionResult.transaction}\",\"data\":${transactionResult.data}}"
        }

        override fun onError(code: Int, error: String, data: String?) {
            answer = "onError($code, $error, $data)"
        }
    })
    // Screens are kept in start order: the last one is the one resumed after the browser, and the
    // second to last gets the broker chooser's result.
    val screens = mutableListOf<ActivityController<out Activity>>()
    val end = System.currentTimeMillis() + 30_000
    while (answer == null && System.currentTimeMillis() < end) {
        // idleFor moves the looper clock forward 100 ms, so delayed posts become due as well as
        // immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
        // When nothing has started yet, continue goes back to the loop condition, which ends the
        // loop on an answer or when the deadline passes.
        val intent = shadowOf(app).nextStartedActivity ?: continue
        if (intent.action == Intent.ACTION_VIEW) {
            // The browser: it shows the page, the user comes back to the SDK's screen
            val page = URL(intent.dataString).openConnection() as HttpURLConnection
            // Reading responseCode is what sends the GET request to the page.
            println("=> browser: ${intent.dataString} -> ${page.responseCode}")
            // Needs at least one built screen; with none, last() throws NoSuchElementException.
            screens.last().pause().resume()
            continue
        }
        // Needs an explicit component in the intent. setup takes the activity through create,
        // start and resume.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        screens += screen
        when (val activity = screen.get()) {
            is BrokerChooserActivity -> {
                val webView = activity.brokerChooser.scgatewayBrokerChooserWebview
                // The brokers query parameter is a comma-separated list whose first entry is
                // chosen, so "brokers=a,b" picks "a"; a missing parameter throws.
                val broker = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("brokers")!!.split(",").first()
                println("=> broker chooser: $broker")
                (shadowOf(webView).getJavascriptInterface("AndroidBridge") as BrokerChooserActivity.BrokerChooserJavaScriptInterface).selectBroker(broker)
                // Runs what selectBroker posted, so the chooser's result code and intent are set
                // before they are read.
                shadowOf(Looper.getMainLooper()).idle()
                // Hands the chooser's result to the screen started just before it; this needs the
                // chooser to be at least the second screen.
                shadowOf(screens[screens.size - 2].get()).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
            is ComplianceDialogActivity -> (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.also { println("=> consent: ${it.text}") }?.performClick()
            is ConnectedConsentActivity -> activity.findViewById<View>(R.id.scgateway_iv_connected_consent_closebt)!!.performClick()
        }
    }
    println("=> ${answer ?: "no answer"}")
}
