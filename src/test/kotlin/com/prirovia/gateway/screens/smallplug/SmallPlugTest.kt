/*
 * Robolectric tests for the small-plug screen. openSmallPlug initialises the SDK with a given
 * gateway token, launches the screen from a plain host activity and builds it from the started
 * intent. The tests play the page through the AndroidBridge interface and links through the web
 * view client with a hand-built request. They read the page's answers back from the javascript:
 * URLs loaded into the web view. Each test starts a stub server and stops it afterwards, and
 * partner results reach a RecordingPartner.
 */
package com.prirovia.gateway.screens.smallplug

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.webkit.WebResourceRequest
import com.prirovia.gateway.awaitMain
import com.prirovia.gateway.data.models.SmallplugData
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.portal.SmallplugPartnerProps
import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity
import com.prirovia.gateway.screens.smallplug.activity.SmallPlugActivity
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity
import com.prirovia.gateway.RecordingPartner
import com.prirovia.gateway.initStubbedSdk
import com.prirovia.gateway.startStubbedSdk
import com.prirovia.stubs.GatewayStubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmallPlugTest {
    private lateinit var server: GatewayStubServer
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val partner = RecordingPartner()

    @Before
    fun setUp() {
        server = startStubbedSdk()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun openSmallPlug(token: String, props: SmallplugPartnerProps): SmallPlugActivity {
        // The SDK is initialised here, not in setUp, because the token sets the session:
        // connected-token gives CONNECTED and guest-token gives GUEST.
        initStubbedSdk(token)
        PriroviaGatewaySdk.launchSmallPlug(host, SmallplugData("discover", "tab=baskets"), props, partner)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(SmallPlugActivity::class.java, started).setup().get()
    }

    private fun bridge(activity: SmallPlugActivity) =
        shadowOf(activity.smallPlugActivity.smallplugWebview).getJavascriptInterface("AndroidBridge") as SmallPlugActivity.SmallPlugJavaScriptInterface

    /** A link the user follows on the page. */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun connectedUserSeesItsSessionAndClosingAnswersThePartner() {
        // The colour goes to the header background unchanged, and the 0.5 opacity becomes the
        // view's alpha. The page URL joins the path discover, ct=smallplug_android and the params
        // tab=baskets.
        val activity = openSmallPlug("connected-token", SmallplugPartnerProps(headerColor = "#123456", headerOpacity = 0.5))
        assertEquals(
            "https://gatewaydemo.platform.example/discover?ct=smallplug_android&tab=baskets",
            shadowOf(activity.smallPlugActivity.smallplugWebview).lastLoadedUrl
        )
        assertEquals(Color.parseColor("#123456"), (activity.smallPlugActivity.headerBackground.background as ColorDrawable).color)
        assertEquals(0.5f, activity.smallPlugActivity.headerBackground.alpha)

        val info = JSONObject(bridge(activity).getInitInfo())
        assertEquals(LibraryCore.getInstance().sessionManager.gatewayToken, info.getString("gatewayToken"))
        assertEquals("gatewaydemo", info.getString("gatewayName"))
        assertEquals("CONNECTED", info.getString("userStatus"))
        assertTrue(info.getString("sdkVersion").isNotEmpty())

        // Another site doesn't load where the bridge is: it opens on the transaction screen
        val webView = activity.smallPlugActivity.smallplugWebview
        val client = shadowOf(webView).webViewClient
        // Links on the page's own host stay in the web view (false). Another host is taken over
        // (true) and opened on the transaction screen, with the link in its url extra.
        assertFalse(client.shouldOverrideUrlLoading(webView, link("https://gatewaydemo.platform.example/discover/more")))
        assertTrue(client.shouldOverrideUrlLoading(webView, link("https://elsewhere.example/")))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionProcessActivity::class.java.name, opened.component!!.className)
        assertEquals("https://elsewhere.example/", opened.getStringExtra("url"))

        bridge(activity).closeSmallplug()
        assertEquals(PriroviaGatewaySdk.Result.SMALLPLUG, partner.result!!.transaction)
        assertEquals("ptoken-1", partner.result!!.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun guestUserWithAnInvalidColourOpensLeadGenAndLeavesWithBack() {
        val activity = openSmallPlug("guest-token", SmallplugPartnerProps(headerColor = "navy"))
        // An invalid colour such as navy leaves the header without a background.
        assertNull(activity.smallPlugActivity.headerBackground.background)
        assertEquals("GUEST", JSONObject(bridge(activity).getInitInfo()).getString("userStatus"))

        bridge(activity).smallplugHandleIntent("LEAD_GEN")
        assertEquals(LeadGenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The first back press must leave no result. The second answers SMALLPLUG with null data
        // and no error code.
        activity.onBackPressed()
        assertNull(partner.result)
        activity.onBackPressed()
        assertEquals(PriroviaGatewaySdk.Result.SMALLPLUG, partner.result!!.transaction)
        assertNull(partner.result!!.data)
        assertNull(partner.errorCode)
        assertTrue(activity.isFinishing)
    }

    /** What the page is handed next through window.handleAndroidResponse. */
    private fun pageAnswer(activity: SmallPlugActivity, previous: JSONObject? = null): JSONObject {
        val webView = shadowOf(activity.smallPlugActivity.smallplugWebview)
        val prefix = "javascript:window.handleAndroidResponse("
        // Each pass advances the main looper by 100 ms. It stops once the last URL is a
        // handleAndroidResponse call that differs from the previous answer's, so passing the last
        // answer waits for a new one. With previous null, the compared text ends in (null); and no
        // real answer matches it.
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            webView.lastLoadedUrl.startsWith(prefix) && webView.lastLoadedUrl != "$prefix$previous);"
        }
        // Strips the prefix and the closing ); and parses what remains as JSON.
        return JSONObject(webView.lastLoadedUrl.removePrefix(prefix).removeSuffix(");"))
    }

    private fun startNext(): Intent {
        // peekNextStartedActivity leaves the intent queued, so waiting doesn't consume it;
        // nextStartedActivity then takes it.
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Creates the screen the SDK started next. */
    private fun next() = startNext().let {
        // Loads the intent's component class by name as an Activity, so whichever screen was
        // started next gets created.
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup()
    }

    @Test
    fun transactionsStartedByThePageAnswerThePage() {
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Main" } }
        // Gives http ACTION_VIEW intents a resolving activity in Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser)
        val activity = openSmallPlug("connected-token", SmallplugPartnerProps())

        // An unknown transaction id answers the page with success false and errorCode 1004 inside
        // the response string.
        bridge(activity).smallplugHandleIntent("TRANSACTION", "TXN_UNKNOWN")
        next()
        val failed = pageAnswer(activity)
        assertFalse(failed.getBoolean("success"))
        assertEquals(1004, JSONObject(failed.getString("response")).getInt("errorCode"))

        // A completed order re-inits with the auth token in its partner.result before the page hears it
        val tokenBefore = LibraryCore.getInstance().sessionManager.gatewayToken
        bridge(activity).smallplugHandleIntent("TRANSACTION", "TXN_SMALLPLUG_ORDER")
        next()
        val process = next()
        // The next started intent's data string is a page URL, fetched while the process screen is
        // paused and before it resumes.
        val page = startNext().dataString!!
        process.pause()
        assertEquals(200, (URL(page).openConnection() as HttpURLConnection).responseCode)
        process.resume()
        // Passing failed makes pageAnswer wait for an answer other than the earlier failure.
        val done = pageAnswer(activity, failed)
        assertTrue(done.getBoolean("success"))
        assertTrue(done.getString("response").contains("Demo Debt Fund"))
        // The gateway token changed during the flow, and partner.result stays null: only the page
        // was answered.
        assertFalse(tokenBefore == LibraryCore.getInstance().sessionManager.gatewayToken)
        assertNull(partner.result)
    }
}
