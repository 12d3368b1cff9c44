/*
 * Robolectric tests for the lead-generation screen. generateLead starts the screen from a plain
 * host activity and builds it from the started intent, and bridge gets the page's AndroidBridge
 * interface. Each answer then lands in results through the partner listener. onError fails the
 * test, so any error path shows up as an assertion failure. setUp starts the stub server before it
 * initialises the SDK, and tearDown stops the server after each test.
 */
package com.prirovia.gateway.screens.leadgen

import android.app.Activity
import com.prirovia.gateway.awaitMain
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity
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
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LeadGenTest {
    private lateinit var server: GatewayStubServer
    /**
     * Built lazily on first use, so setUp has already started the server and initialised the SDK
     * before this activity exists.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val results = mutableListOf<TransactionResult>()
    private val partner = object : TransactionResponseListener {
        override fun onSuccess(transactionResult: TransactionResult) {
            results += transactionResult
        }

        // Throwing turns any error callback into a test failure that carries its code and message.
        override fun onError(code: Int, error: String, data: String?) = throw AssertionError("onError($code, $error)")
    }

    @Before
    fun setUp() {
        server = startStubbedSdk()
        initStubbedSdk()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun generateLead(params: HashMap<String, String>?): Pair<LeadGenActivity, String> {
        PriroviaGatewaySdk.generateLead(host, params, partner)
        // nextStartedActivity takes the intent off Robolectric's queue, so a second generateLead
        // call reads its own intent and not the first one's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(LeadGenActivity::class.java, started).setup().get()
        return activity to shadowOf(activity.leadGen.scgatewayWvLeadGenActivityWebView).lastLoadedUrl
    }

    private fun bridge(activity: LeadGenActivity) = shadowOf(activity.leadGen.scgatewayWvLeadGenActivityWebView)
        .getJavascriptInterface("AndroidBridge") as LeadGenActivity.LeadGenJavaScriptInterface

    @Test
    fun theLeadPageAnswerReachesThePartnerAsItIs() {
        val (activity, url) = generateLead(hashMapOf("name" to "Asha Rao", "email" to "asha@mail.example"))
        assertTrue(url, url.startsWith("${server.baseUrl()}leadgen?gateway=gatewaydemo&"))
        // Query values are percent-encoded: a space becomes %20 and @ becomes %40.
        assertTrue(url, url.contains("name=Asha%20Rao") && url.contains("email=asha%40mail.example"))
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)

        val lead = """{"leadId":"L-17","leadAccepted":true,"broker":"other"}"""
        bridge(activity).sendLeadResponse(lead)
        // The test waits until the listener has recorded an answer before it reads results[0].
        awaitMain { results.isNotEmpty() }
        assertEquals(PriroviaGatewaySdk.Result.LEAD_GEN, results[0].transaction)
        // Comparing against JSONObject(lead).toString() checks that every field passes through
        // unchanged, including the page's own broker value.
        assertEquals(JSONObject(lead).toString(), results[0].data)
        assertTrue(activity.isFinishing)

        // Any other answer is completed with the connected user's broker and token
        val (second, _) = generateLead(null)
        // This answer has no broker or token, and the assertions below expect both added beside
        // the page's status.
        bridge(second).sendLeadResponse("""{"status":"closed"}""")
        awaitMain { results.size == 2 }
        val data = JSONObject(results[1].data!!)
        assertEquals("alphabroker", data.getString("broker"))
        assertEquals("ptoken-1", data.getString("priroviaAuthToken"))
        assertEquals("closed", data.getString("status"))
    }
}
