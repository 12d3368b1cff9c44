package com.prirovia.example

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.prirovia.gateway.data.SdkConstants.ErrorMap
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.SmallplugData
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.portal.SmallplugPartnerProps
import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity
import com.prirovia.gateway.screens.smallplug.activity.SmallPlugActivity
import com.prirovia.gateway.screens.smallplug.activity.StandaloneWebViewActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

private val app get() = RuntimeEnvironment.getApplication()

private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

/** The partner's listener: what it hears goes to [answer]. */
private fun partner(answer: (String) -> Unit) = object : TransactionResponseListener {
    override fun onSuccess(transactionResult: TransactionResult) = answer("onSuccess(${transactionResult.transaction}, ${transactionResult.data})")

    override fun onError(code: Int, error: String, data: String?) =
        answer("onError($code ${ErrorMap.values().firstOrNull { it.code == code }?.name}, $error, $data)")
}

/** Creates the screen the SDK started (null when it started none). */
private fun GatewayExample.next(): ActivityController<out Activity>? {
    waitFor(2_000) { shadowOf(app).peekNextStartedActivity() != null }
    val intent = shadowOf(app).nextStartedActivity ?: return null
    return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
}

/** The browser shows the page: GET it from the stub server. */
private fun GatewayExample.browse(url: String) = (URL(url).openConnection() as HttpURLConnection).run {
    val text = (if (responseCode < 400) inputStream else errorStream).reader().readText()
    print("page", "$url -> $responseCode ${Regex("<p>(.*)</p>").find(text)?.groupValues?.get(1) ?: text}")
}

/**
 * smallplug <authToken> [headerColor]: opens the smallplug; the page asks getInitInfo and then
 * closes; prints what the page and the partner received.
 */
fun GatewayExample.smallplug(args: List<String>) {
    init(args.getOrNull(0))
    var answer: String? = null
    PriroviaGatewaySdk.launchSmallPlug(host(), SmallplugData("discover", "tab=baskets"), SmallplugPartnerProps(headerColor = args.getOrNull(1)), partner { answer = it })
    val activity = next()!!.get() as SmallPlugActivity
    val webView = activity.smallPlugActivity.smallplugWebview
    print("page", shadowOf(webView).lastLoadedUrl)
    print("header colour", (activity.smallPlugActivity.headerBackground.background as ColorDrawable?)?.let { "#%08X".format(it.color) } ?: "not set (invalid colour)")
    val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as SmallPlugActivity.SmallPlugJavaScriptInterface
    print("getInitInfo", bridge.getInitInfo())
    bridge.closeSmallplug()
    waitFor { answer != null }
    print("partner", answer)
}

/**
 * leadgen <authToken> <name> <email>: opens the lead page with the lead's details; the page answers
 * with a lead; prints what the partner received.
 */
fun GatewayExample.leadgen(args: List<String>) {
    init(args[0])
    var answer: String? = null
    PriroviaGatewaySdk.generateLead(host(), hashMapOf("name" to args[1], "email" to args[2]), partner { answer = it })
    val activity = next()!!.get() as LeadGenActivity
    val webView = activity.leadGen.scgatewayWvLeadGenActivityWebView
    browse(shadowOf(webView).lastLoadedUrl)
    (shadowOf(webView).getJavascriptInterface("AndroidBridge") as LeadGenActivity.LeadGenJavaScriptInterface)
        .sendLeadResponse("""{"leadId":"LEAD-${args[1].length}${args[2].length}","leadAccepted":true}""")
    waitFor { answer != null }
    print("partner", answer)
    print("lead screen finished", activity.isFinishing)
}

/** webview <url>: opens the standalone web view, then the user taps its close icon. */
fun GatewayExample.webview(args: List<String>) {
    StandaloneWebViewActivity.openStandaloneWebview(host(), args[0])
    val activity = next()!!.get() as StandaloneWebViewActivity
    print("loaded", shadowOf(activity.standaloneWebViewActivity.standaloneWebview).lastLoadedUrl)
    activity.standaloneWebViewActivity.standaloneWebviewCloseIcon.performClick()
    print("closed (finishing)", activity.isFinishing)
}

/**
 * logout <authToken>: logs the user out (the user consents to the browser, which opens the
 * broker's logout page and comes back); prints the outcome and an init afterwards.
 */
fun GatewayExample.logout(args: List<String>) {
    init(args[0])
    shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Main" } })
    var answer: String? = null
    PriroviaGatewaySdk.logoutUser(host(), partner { answer = it })
    next()
    if (next() != null) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = next()!!
        screen.pause()
        browse(shadowOf(app).nextStartedActivity.dataString!!)
        screen.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }
    waitFor { answer != null }
    print("partner", answer)
    if (answer!!.startsWith("onError")) return
    init(args[0])
    print("user connected after logout", LibraryCore.getInstance().gateRepo.isUserConnected)
}
