/*
 * Runs whole triggerTransaction flows under Robolectric against the stub server, one screen at a
 * time. trigger inits the SDK and starts a transaction from a fresh host activity; next and
 * nextIntent then take the SDK's started intents in the order they were started, and each test
 * builds, clicks and pauses those screens as a user would. A device browser is registered through
 * package manager entries and, for Custom Tabs, a proxy service whose session callback the test
 * keeps. openPage fetches the page URL over HTTP so the stub can complete the transaction, and the
 * partner's outcomes collect in heard.
 */
package com.prirovia.gateway.portal

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsService
import com.prirovia.gateway.R
import com.prirovia.gateway.RecordingListener
import com.prirovia.gateway.awaitMain
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.screens.common.ComplianceDialogActivity
import com.prirovia.gateway.screens.common.ScLoadingActivityAsync
import com.prirovia.gateway.screens.connect.activity.BrokerChooserActivity
import com.prirovia.gateway.screens.connect.activity.ConnectActivity
import com.prirovia.gateway.screens.connect.activity.ConnectedConsentActivity
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity
import com.prirovia.gateway.startStubbedSdk
import com.prirovia.stubs.GatewayStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TriggerTransactionTest {
    private lateinit var server: GatewayStubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each outcome the partner heard, as "success <transaction> <data>" or "error <code>", in
     * arrival order; the list is kept across triggers in a test until it is cleared.
     */
    private val heard = mutableListOf<String>()
    /**
     * Set by the proxy service when the SDK opens a Custom Tabs session; it stays null when no
     * such service is installed or the service can't be bound.
     */
    private var tabCallback: ICustomTabsCallback? = null

    @Before
    fun setUp() {
        server = startStubbedSdk()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private val listener = object : TransactionResponseListener {
        override fun onSuccess(transactionResult: TransactionResult) {
            heard += "success ${transactionResult.transaction} ${transactionResult.data}"
        }

        override fun onError(code: Int, error: String, data: String?) {
            heard += "error $code"
        }
    }

    /**
     * Waits for init to finish, whether it succeeds or fails, before triggering; a new host
     * activity is built and set up for each call.
     */
    private fun trigger(authToken: String, transactionId: String) {
        val init = RecordingListener<InitialisationResponse>()
        PriroviaGatewaySdk.init(InitRequest(authToken), init)
        awaitMain { init.done }
        PriroviaGatewaySdk.triggerTransaction(Robolectric.buildActivity(Activity::class.java).setup().get(), transactionId, listener)
    }

    /** Runs the main looper with its clock moving on until the partner heard an outcome. */
    private fun awaitOutcome(): List<String> {
        val end = System.currentTimeMillis() + 15_000
        // idleFor moves Robolectric's looper clock forward, so work the SDK posted with a delay
        // also runs; the loop stops at the first outcome or after fifteen seconds of real time.
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Five more seconds of looper time let any later callback arrive as well, so tests that
        // compare the whole list also catch a second outcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return heard
    }

    private fun nextIntent(): Intent {
        // peek waits without taking the intent; nextStartedActivity then removes it, so the next
        // call sees the following one.
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Creates the screen the SDK started next. */
    private fun next(): ActivityController<out Activity> {
        val intent = nextIntent()
        // The class named in the intent's explicit component is built with that intent and set up
        // through resume.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    /** The user picks a broker on the chooser page, which hands it back to ConnectActivity. */
    private fun chooseBroker(broker: String) {
        // The screen created here is ConnectActivity, which starts the chooser whose intent is
        // taken next.
        val connect = next().get() as ConnectActivity
        val chooserIntent = nextIntent()
        val chooser = Robolectric.buildActivity(BrokerChooserActivity::class.java, chooserIntent).setup().get()
        // The object registered on the chooser's WebView as AndroidBridge is called directly with
        // the broker.
        val bridge = shadowOf(chooser.brokerChooser.scgatewayBrokerChooserWebview).getJavascriptInterface("AndroidBridge")
        (bridge as BrokerChooserActivity.BrokerChooserJavaScriptInterface).selectBroker(broker)
        // Idling lets the chooser set its result, which is then delivered to ConnectActivity as
        // the answer to the chooser intent.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(connect).receiveResult(chooserIntent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
    }

    private fun clickConsent(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A browser on the device; with custom tabs, its Custom Tabs service hands out [tabCallback]. */
    private fun installBrowser(customTabs: Boolean) {
        val pm = shadowOf(app.packageManager)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = BROWSER; name = "Main" } })
        if (!customTabs) return
        // With Custom Tabs only, a service for the connection action is added in the same package,
        // named Tabs to match the binding below.
        pm.addResolveInfoForIntent(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = BROWSER; name = "Tabs" } })
        val binder = Binder()
        // The proxy implements ICustomTabsService: it records the callback from newSession,
        // returns true from methods that return boolean, returns the binder from those that return
        // IBinder, and returns null otherwise.
        val service = Proxy.newProxyInstance(ICustomTabsService::class.java.classLoader, arrayOf(ICustomTabsService::class.java)) { _, method, args ->
            if (method.name == "newSession") tabCallback = args[0] as ICustomTabsCallback
            when (method.returnType) {
                java.lang.Boolean.TYPE -> true
                IBinder::class.java -> binder
                else -> null
            }
        }
        // Attaching the proxy lets the client get it back from the binder inside the same process
        // instead of through a remote call.
        binder.attachInterface(service as ICustomTabsService, "android.support.customtabs.ICustomTabsService")
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(BROWSER, "Tabs"), binder)
    }

    /** The browser shows the page: the stub's platform and MF pages complete the transaction. */
    private fun openPage(url: String) = (URL(url).openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } }

    @Test
    fun connectOfANewUserRunsThroughChooserConsentAndCustomTab() {
        installBrowser(customTabs = true)
        trigger("guest-token", "TXN_CONNECT_NEW")
        // The first started screen is only created, and it leads on to ConnectActivity.
        next()
        chooseBroker("alphabroker")
        // The screen started after the broker choice shows the consent dialog that is answered
        // next.
        next()
        clickConsent(DialogInterface.BUTTON_POSITIVE)
        assertTrue(app.getSharedPreferences("com.prirovia.gateway", 0).getBoolean("browser_consent", false))
        val process = next()
        // With Custom Tabs available, the page goes to the browser package and carries the chosen
        // broker and the gateway name given to setup.
        val tab = nextIntent()
        assertEquals(BROWSER, tab.`package`)
        assertTrue(tab.dataString!!.startsWith("${server.baseUrl()}platform/alphabroker/?action=gatewaynativetransaction&gateway=gatewaydemo"))
        // Pausing and stopping the process screen while the page loads, then restarting it, is how
        // the user leaves for the tab and comes back.
        process.pause().stop()
        assertEquals(200, openPage(tab.dataString!!))
        process.restart().resume()
        // TAB_HIDDEN, sent through the recorded callback, tells the SDK the tab closed; the
        // callback exists only if the SDK opened a session.
        tabCallback!!.onNavigationEvent(CustomTabsCallback.TAB_HIDDEN, null)
        // The expected token is read from the stub server's session for guest-token instead of
        // being fixed.
        val token = server.session("guest-token")!!.get("priroviaAuthToken").asString
        assertEquals(listOf("success CONNECT {\"broker\":\"alphabroker\",\"priroviaAuthToken\":\"$token\"}"), awaitOutcome())
        assertEquals(View.VISIBLE, (process.get() as TransactionProcessActivity).transactionProcess.scgatewayLlTranxProcessShow.visibility)
    }

    @Test
    fun mutualFundOrderOpensItsPageInTheBrowserAndEndsWithItsData() {
        installBrowser(customTabs = false)
        trigger("connected-token", "TXN_MF_ORDER")
        next()
        val process = next()
        // Without Custom Tabs, this started intent carries the exact MF page URL for the order.
        val page = nextIntent()
        assertEquals("${server.baseUrl()}mf/transaction/TXN_MF_ORDER", page.dataString)
        // A second of looper time while the page is not yet loaded brings no outcome, so the flow
        // waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(heard.isEmpty())
        process.pause()
        openPage(page.dataString!!)
        process.resume()
        assertEquals(listOf("success TRANSACTION {\"orders\":[{\"fund\":\"Demo Equity Fund\",\"amount\":5000.0,\"status\":\"PLACED\"}]}"), awaitOutcome())
    }

    @Test
    fun connectedUserExpiredOrderAndUnknownIdAreAnsweredWithoutAPage() {
        // Sizes of the loading screen's launch maps before any trigger, compared again once every
        // flow in this test has ended.
        val loadingEntries = loadingEntries()
        trigger("connected-token", "TXN_CONNECT_DONE")
        next()
        val consent = next().get() as ConnectedConsentActivity
        // For an already connected user, the consent screen's close button ends the flow with the
        // stored token and broker.
        consent.findViewById<View>(R.id.scgateway_iv_connected_consent_closebt)!!.performClick()
        assertEquals(listOf("success CONNECT {\"priroviaAuthToken\":\"ptoken-1\",\"broker\":\"alphabroker\"}"), awaitOutcome())
        // An expired MF order gives 1005 and an unknown id gives 1004, each after only the first
        // screen.
        for ((transactionId, code) in listOf("TXN_MF_EXPIRED" to 1005, "TXN_UNKNOWN" to 1004)) {
            // Cleared so each round's wait ends on its own outcome.
            heard.clear()
            trigger("connected-token", transactionId)
            next()
            assertEquals(listOf("error $code"), awaitOutcome())
        }
        // the loading screens that ended keep nothing of their launch
        assertEquals(loadingEntries, loadingEntries())
    }

    /** What the loading screen holds for launches, in each of its maps. */
    private fun loadingEntries() = listOf("asyncMap", "runMap", "bindingMap", "onCustomizeUIMap", "props").map {
        (ScLoadingActivityAsync::class.java.getDeclaredField("$it\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>).value as Map<*, *>
    }.map { it.size }

    @Test
    fun deviceBackOnTheLoaderClosesTheFlowAndMarksTheTransactionErrored() {
        trigger("guest-token", "TXN_CONNECT_NEW")
        val loader = next()
        (loader.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Read without awaitOutcome, because error 1001 is heard during the back press itself.
        assertEquals(listOf("error 1001"), heard)
        assertTrue(loader.get().isFinishing)
        loader.pause().stop().destroy()
        // The stub's copy of the transaction turns ERRORED only some time after the back press, so
        // the test waits for it.
        awaitMain { server.transaction("TXN_CONNECT_NEW").get("status").asString == "ERRORED" }
    }

    @Test
    fun withoutABrowserTheFlowEndsWithNoCompatibleBrowsersFound() {
        // No browser is registered in this test, so after two screens the flow ends with 1006 and
        // the stub marks the order ERRORED.
        trigger("connected-token", "TXN_MF_ORDER")
        next()
        next()
        assertEquals(listOf("error 1006"), awaitOutcome())
        awaitMain { server.transaction("TXN_MF_ORDER").get("status").asString == "ERRORED" }
    }

    @Test
    fun comingBackWhileTheTransactionIsStillInitializedIsACancel() {
        // the browser's Custom Tabs service can't be bound: its tab opens without a session
        installBrowser(customTabs = true)
        // Binding to any service for the Custom Tabs action fails, yet the page still opens in the
        // browser package.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        trigger("connected-token", "TXN_MF_ORDER")
        next()
        val process = next()
        assertEquals(BROWSER, nextIntent().`package`)
        // Pause and resume without loading the page: the stub's transaction is still INITIALIZED,
        // and that is answered with 1002.
        process.pause().resume()
        assertEquals(listOf("error 1002"), awaitOutcome())
    }

    @Test
    fun deniedConsentIsRememberedAndAnIframeBrokerTakesItsUrlFromTheGateway() {
        installBrowser(customTabs = false)
        trigger("guest-token", "TXN_CONNECT_NEW")
        next()
        chooseBroker("betabroker")
        next()
        clickConsent(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(app.getSharedPreferences("com.prirovia.gateway", 0).getBoolean("denied_consent", false))
        val process = nextIntent()
        // The default is true, so only an explicit false extra passes.
        assertFalse(process.getBooleanExtra("consentGiven", true))
        val url = process.getStringExtra("url")!!
        assertTrue(url.startsWith("${server.baseUrl()}platform/betabroker/?action=gatewaynativetransaction"))

        // Launching the compliance screen again with the same URL does not ask a second time: the
        // earlier dialog stays the only one shown, and the next intent again carries consentGiven
        // false.
        ComplianceDialogActivity.launch(Robolectric.buildActivity(Activity::class.java).setup().get(), url, "CONNECT", null)
        next()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertFalse(nextIntent().getBooleanExtra("consentGiven", true))
    }

    @Test
    fun aBrokerWhoseAppCanLogInIsOfferedThroughTheLoginFallback() {
        val data = File.createTempFile("native-login", ".json").apply { deleteOnExit() }
        // A copy of the stub data in which the first broker that has native login off gets it
        // turned on along with the broker app's package, plus an INITIALIZED TRANSACTION entry
        // TXN_ORDER for connected-token.
        data.writeText(File("stubs/data/example.json").readText()
            .replaceFirst("\"nativeLoginSupported\": false, \"androidPackageName\": null", "\"nativeLoginSupported\": true, \"androidPackageName\": \"$BROKER_APP\"")
            .replace("\"transactions\": {", "\"transactions\": { \"TXN_ORDER\": { \"session\": \"connected-token\", \"intent\": \"TRANSACTION\", \"status\": \"INITIALIZED\" },"))
        // The stub restarts on the new data, and the SDK is set up again against its new address.
        server.stop()
        server = startStubbedSdk(data.path)
        installBrowser(customTabs = false)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = BROKER_APP })
        trigger("connected-token", "TXN_ORDER")
        next()
        next()
        next()
        clickConsent(DialogInterface.BUTTON_POSITIVE)
        val process = next()
        // Continue with app opens the broker's platform URL in the broker app's package; loading
        // that page completes the order with empty data.
        process.get().findViewById<View>(R.id.btn_continue_with_app)!!.performClick()
        val login = nextIntent()
        assertEquals(BROKER_APP, login.`package`)
        assertTrue(login.dataString!!.startsWith("${server.baseUrl()}platform/alphabroker/?"))
        process.pause()
        openPage(login.dataString!!)
        process.resume()
        assertEquals(listOf("success TRANSACTION {}"), awaitOutcome())
    }

    @Test
    fun triggerBeforeInitGivesSdkInitError() {
        // setUp has set the SDK up but nothing inits it, so triggering gives 1000.
        PriroviaGatewaySdk.triggerTransaction(Robolectric.buildActivity(Activity::class.java).setup().get(), "TXN_CONNECT_NEW", listener)
        assertEquals(listOf("error 1000"), awaitOutcome())
    }

    private companion object {
        const val BROWSER = "org.example.browser"
        const val BROKER_APP = "org.example.alphabroker"
    }
}
