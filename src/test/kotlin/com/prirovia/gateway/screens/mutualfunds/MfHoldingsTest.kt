/*
 * Robolectric tests for the mutual-fund import screen, run against a stub gateway server that
 * setUp starts and tearDown stops. A screen is opened in one of two ways: through
 * triggerTransaction, which passes through the loading screen first, or directly through
 * openImport, which writes the transaction id and listener into the shared repository first. The
 * tests play the page by passing JSON messages to the AndroidBridge dispatch method, and results
 * reach a RecordingPartner. getMfResponse is also checked on its own with a table of status and
 * exception pairs. The OTP path is played by broadcasting an SMS-retrieval status and then
 * answering the consent request the screen started.
 */
package com.prirovia.gateway.screens.mutualfunds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirovia.gateway.awaitMain
import com.prirovia.gateway.base.Session.WebException
import com.prirovia.gateway.data.listeners.MFHoldingsResponseListener
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.common.ScLoadingActivityAsync
import com.prirovia.gateway.screens.mutualfunds.activity.MFHoldingsActivity
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFErrorResponse
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFHoldingsViewModel
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFSuccessResponse
import com.prirovia.gateway.screens.mutualfunds.viewmodel.getMfResponse
import com.prirovia.gateway.services.incomingMessages.IncomingMessageListener
import com.prirovia.gateway.services.incomingMessages.IncomingMessageWronglyInitializedException
import com.prirovia.gateway.services.incomingMessages.getIncomingMessage
import com.prirovia.gateway.RecordingPartner
import com.prirovia.gateway.initStubbedSdk
import com.prirovia.gateway.startStubbedSdk
import com.prirovia.stubs.GatewayStubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MfHoldingsTest {
    private lateinit var server: GatewayStubServer

    @Before
    fun setUp() {
        server = startStubbedSdk()
        initStubbedSdk()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the import screen for a transaction as triggerTransaction leaves the repo. */
    private fun openImport(transactionId: String, listener: RecordingPartner): MFHoldingsActivity {
        LibraryCore.getInstance().gateRepo.transactionId = transactionId
        LibraryCore.getInstance().gateRepo.transactionResponseListener = listener
        // setup() runs create, start and resume, so the screen is live when it is returned.
        return Robolectric.buildActivity(MFHoldingsActivity::class.java).setup().get()
    }

    /** Plays the page: a dispatch message through the bridge. */
    private fun dispatch(activity: MFHoldingsActivity, message: String) =
        (shadowOf(activity.webView).getJavascriptInterface("AndroidBridge") as MFHoldingsActivity.MFHoldingsJavaScriptInterface).dispatch(message)

    @Test
    fun importTriggeredByThePartnerEndsWithTheFlattenedHoldings() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = RecordingPartner()
        // The recorder is passed as its MFHoldingsResponseListener type, and the assertions still
        // read the same object through listener.
        val importListener: MFHoldingsResponseListener = listener
        PriroviaGatewaySdk.triggerTransaction(host, "TXN_MF_IMPORT_OK", importListener)
        var started: Intent? = null
        // Each pass takes the next started intent. A loading screen is built so its polling can
        // run, and the loop stops once an intent for the import screen appears. Any other intent
        // is consumed and ignored.
        awaitMain {
            // The loading screen polls the status, then routes the import here.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.className == ScLoadingActivityAsync::class.java.name) Robolectric.buildActivity(ScLoadingActivityAsync::class.java, next).setup()
            if (next?.component?.className == MFHoldingsActivity::class.java.name) started = next
            started != null
        }
        // The URL is compared as an exact string, so the order of its query parameters matters.
        val activity = Robolectric.buildActivity(MFHoldingsActivity::class.java, started).setup().get()
        assertEquals("${server.baseUrl()}mutualfunds/import/?transactionId=TXN_MF_IMPORT_OK&gateway=gatewaydemo&clientType=android",
            shadowOf(activity.webView).lastLoadedUrl)
        // Waits until the stub server has recorded deviceType android for this transaction, so
        // that this happens before the page sends its status.
        awaitMain { server.transaction("TXN_MF_IMPORT_OK").get("deviceType")?.asString == "android" }

        // The message carries only the status, so the notes and holdings asserted below don't come
        // from it.
        dispatch(activity, """{"action":"SEND_TXN_STATUS","payload":{"status":"COMPLETED"}}""")
        awaitMain { listener.done && activity.isFinishing }
        val data = JSONObject(listener.result!!.data!!)
        assertEquals(PriroviaGatewaySdk.Result.MF_HOLDINGS_IMPORT, listener.result!!.transaction)
        assertEquals("TXN_MF_IMPORT_OK", data.getString("transactionId"))
        assertEquals("2 holdings imported", data.getString("notes"))
        assertEquals("INF000DEMO02", data.getJSONArray("holdings").getJSONObject(1).getString("isin"))
    }

    @Test
    fun getMfResponseOrdersCancelSuccessErrorWebExceptionAndStatus() {
        // The view model is built on the shared repository, and getMfResponse is called directly,
        // with no screen.
        val viewModel = MFHoldingsViewModel(LibraryCore.getInstance().gateRepo)
        val type = object : TypeToken<PollStatusResponse<PriroviaTransaction>>() {}.type
        // Wraps a fragment of transaction fields into a full poll response with transactionId T1,
        // parsed through the TypeToken so that Gson keeps the generic type argument.
        fun status(json: String): PollStatusResponse<PriroviaTransaction> =
            Gson().fromJson("""{"transaction":{"intent":"MF_HOLDINGS_IMPORT","transactionId":"T1",$json}}""", type)
        // notes appears both in success and in success.data. The success row expects the data
        // value "from data" and funds 2.
        val completed = """"status":"COMPLETED","success":{"notes":"n","data":{"notes":"from data","funds":2}}"""
        val errored = """"status":"ERRORED","error":{"value":true,"code":4001,"message":"depository"}"""
        val cancelled = WebException("USER_CANCELLED", 1010, "user_cancelled")
        val webError = WebException("ERRORED", 1011, "page_error")
        // status JSON, web exception -> error code expected (null: success)
        val table = listOf(
            Triple(completed, cancelled, 1010),
            Triple(completed, webError, null),
            Triple(errored, webError, 4001),
            Triple(""""status":"ERRORED","error":{"value":false,"code":4001}""", webError, 1011),
            Triple(""""status":"INITIALIZED"""", null, 1002),
            Triple(""""status":"USED"""", null, 1003),
            Triple(""""status":"PENDING"""", null, 2000),
        )
        // Reading the rows in order: a cancel exception wins even over COMPLETED and gives 1010.
        // Any other web exception leaves COMPLETED a success. ERRORED with error.value true gives
        // the status's own 4001 over the exception. With value false, the exception's 1011 is
        // used. INITIALIZED, USED and PENDING give 1002, 1003 and 2000 when there is no exception.
        for ((json, exception, code) in table) {
            val response = viewModel.getMfResponse(status(json), exception)
            if (code == null) {
                val data = JSONObject((response as MFSuccessResponse).getData()!!)
                assertEquals(PriroviaGatewaySdk.Result.MF_HOLDINGS_IMPORT, response.result)
                assertEquals("T1", data.getString("transactionId"))
                assertEquals("from data", data.getString("notes"))
                assertEquals(2, data.getInt("funds"))
            } else {
                // The JSON fragment is the assertion message, so a failing row names itself.
                assertEquals(json, code, (response as MFErrorResponse).errorCode)
            }
        }
    }

    @Test
    fun backTwiceAnSslErrorAndAnUnreadableStatusReportToThePartner() {
        val errored = RecordingPartner()
        val first = openImport("TXN_MF_IMPORT_ERR", errored)
        // The first back press must leave the screen open with no answer. Only the second finishes
        // it and reports 4001.
        first.onBackPressed()
        // Idling runs whatever the first press posted, so the check isn't passed just because work
        // is still queued.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!errored.done && !first.isFinishing)
        first.onBackPressed()
        awaitMain { errored.done && first.isFinishing }
        assertEquals(4001, errored.errorCode)

        val initialized = RecordingPartner()
        val second = openImport("TXN_MF_IMPORT_NEW", initialized)
        // An SSL error ends the import. For TXN_MF_IMPORT_NEW the partner gets 1002, the code the
        // table ties to INITIALIZED.
        shadowOf(second.webView).webViewClient.onReceivedSslError(second.webView, null, null)
        awaitMain { initialized.done && second.isFinishing }
        assertEquals(1002, initialized.errorCode)

        // A processing import whose holdings aren't in the status yet
        val data = File.createTempFile("mf-processing", ".json").apply { deleteOnExit() }
        // Copies the stub data with each "status": "USED" written in that exact spacing changed to
        // PROCESSING. The server is then restarted on the copy and the SDK is initialised against
        // it again.
        data.writeText(File("stubs/data/example.json").readText().replace("\"status\": \"USED\"", "\"status\": \"PROCESSING\""))
        server.stop()
        server = startStubbedSdk(data.path)
        initStubbedSdk()
        val processing = RecordingPartner()
        val third = openImport("TXN_MF_IMPORT_USED", processing)
        // A PROCESSING status from the page is expected to end with 2000, the same code the table
        // gives PENDING.
        dispatch(third, """{"action":"SEND_TXN_STATUS","payload":{"status":"PROCESSING"}}""")
        awaitMain { processing.done && third.isFinishing }
        assertEquals(2000, processing.errorCode)
    }

    /** Plays Play services' SMS broadcast with the given status. */
    private fun smsRetrieved(statusCode: Int) = RuntimeEnvironment.getApplication().sendBroadcast(
        Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent")),
        SmsRetriever.SEND_PERMISSION
    )

    /** Plays the system's consent prompt: answers the request the SDK started for a result. */
    private fun consent(activity: MFHoldingsActivity, resultCode: Int, text: String?) {
        // Polls until an activity has been started for result with the "consent" action set by
        // smsRetrieved, and keeps its request code. Intents without that action are consumed and
        // skipped.
        var request: Int? = null
        awaitMain { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == "consent" }?.also { request = it.requestCode } != null }
        // A null text dispatches a null data intent.
        activity.activityResultRegistry.dispatchResult(request!!, resultCode, text?.let { Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, it) })
    }

    /** Plays one OTP request on a fresh import screen and gives the script the page got back. */
    private fun otpScript(statusCode: Int, resultCode: Int, text: String?): String {
        val controller = Robolectric.buildActivity(MFHoldingsActivity::class.java).setup()
        val activity = controller.get()
        // Idling after OTP_REQUEST lets the request's posted work run before the broadcast is
        // sent.
        dispatch(activity, """{"action":"OTP_REQUEST","payload":{}}""")
        shadowOf(Looper.getMainLooper()).idle()
        smsRetrieved(statusCode)
        // Only a SUCCESS broadcast is followed by a consent prompt. A TIMEOUT goes straight to the
        // page's answer.
        if (statusCode == CommonStatusCodes.SUCCESS) consent(activity, resultCode, text)
        // The page's answer is the last script evaluated in the web view, a
        // window.onNativeDispatch call.
        awaitMain { shadowOf(activity.webView).lastEvaluatedJavascript != null }
        // Destroying the screen unregisters its SMS receiver.
        controller.destroy()
        return shadowOf(activity.webView).lastEvaluatedJavascript
    }

    @Test
    fun otpRequestAnswersThePageWithTheOtpOrTheConsentError() {
        // The id is set once for all three screens that otpScript opens.
        LibraryCore.getInstance().gateRepo.transactionId = "TXN_MF_IMPORT_NEW"
        // The OTP is taken from the message text: "Your import OTP is 482913" yields 482913. A
        // cancelled prompt answers code 3001, and a TIMEOUT status answers 3002.
        assertEquals("""window.onNativeDispatch({"action":"OTP_RESPONSE","payload":{"otp":"482913"}})""",
            otpScript(CommonStatusCodes.SUCCESS, Activity.RESULT_OK, "Your import OTP is 482913"))
        assertEquals("""window.onNativeDispatch({"action":"OTP_RESPONSE","payload":{"code":3001,"error":"sms_consent_denied"}})""",
            otpScript(CommonStatusCodes.SUCCESS, Activity.RESULT_CANCELED, null))
        assertEquals("""window.onNativeDispatch({"action":"OTP_RESPONSE","payload":{"code":3002,"error":"sms_timeout"}})""",
            otpScript(CommonStatusCodes.TIMEOUT, Activity.RESULT_OK, null))
    }

    /** A screen that makes its message service only once it runs, against the service's advice. */
    class LateListener : ComponentActivity(), IncomingMessageListener {
        override val context: Context get() = this
        /**
         * lazy delays getIncomingMessage until requestOtp first touches it, which is after setup()
         * has already started the screen.
         */
        override val incomingMessage by lazy { getIncomingMessage() }
        override val activityResultCaller: ActivityResultCaller get() = this
    }

    @Test
    fun aServiceMadeAfterItsScreenStartedTellsTheRequestOfTheWrongSetup() {
        val controller = Robolectric.buildActivity(LateListener::class.java).setup()
        var heard: Exception? = null
        // The callback records only the exception, which must be
        // IncomingMessageWronglyInitializedException once the SMS broadcast arrives.
        controller.get().incomingMessage.requestOtp { _, e -> heard = e }
        shadowOf(Looper.getMainLooper()).idle()
        smsRetrieved(CommonStatusCodes.SUCCESS)
        awaitMain { heard != null }
        assertTrue(heard is IncomingMessageWronglyInitializedException)
        controller.destroy()
    }
}
