/*
 * Covers logoutUser against the stub server. There is no shared setUp: each test starts the server
 * on its own data file and inits the SDK, and tearDown stops whichever server that test left in
 * server. logout calls the SDK with one host activity and a RecordingPartner, then builds
 * LogoutRedirectActivity from the first started intent. The tests then follow the screens started
 * after it, the stub's counters and what the partner heard.
 */
package com.prirovia.gateway.screens.common

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.prirovia.gateway.awaitMain
import com.prirovia.gateway.data.SdkConstants.ErrorMap
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity
import com.prirovia.gateway.RecordingPartner
import com.prirovia.gateway.initStubbedSdk
import com.prirovia.gateway.startStubbedSdk
import com.prirovia.stubs.GatewayStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private lateinit var server: GatewayStubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the host activity is built once, on the first logout in a test.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val partner = RecordingPartner()

    @After
    fun tearDown() {
        server.stop()
    }

    private fun logout() {
        PriroviaGatewaySdk.logoutUser(host, partner)
        // Taking the first started intent here leaves later reads of nextStartedActivity to
        // whatever the flow starts afterwards.
        Robolectric.buildActivity(LogoutRedirectActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun logoutOpensTheBrokersLogoutPageAndAnInitAfterFindsAGuest() {
        server = startStubbedSdk()
        initStubbedSdk("connected-token")
        assertTrue(LibraryCore.getInstance().gateRepo.isUserConnected)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser)

        logout()
        val consent = shadowOf(app).nextStartedActivity
        assertEquals(ComplianceDialogActivity::class.java.name, consent.component!!.className)
        // Agreeing in the compliance dialog starts TransactionProcessActivity, and once it is set
        // up, the browser intent read below follows.
        Robolectric.buildActivity(ComplianceDialogActivity::class.java, consent).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(TransactionProcessActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        // The browser opens the broker's logout page; the user comes back
        val url = shadowOf(app).nextStartedActivity.data.toString()
        // The logout page is the broker's platform URL with no transaction id, and the URL itself
        // is the failure message.
        assertTrue(url, url.startsWith("${server.baseUrl()}platform/alphabroker/logout?") && !url.contains("trxid"))
        // The screen is paused while the page is fetched, as if the user were in the browser; the
        // stub counts one logout, and the partner hears nothing yet.
        screen.pause()
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        assertEquals(1, server.logoutCount())
        assertNull(partner.result)
        screen.resume()
        // After resuming, 600 ms of looper time must pass before LOGOUT reaches the partner and
        // the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(PriroviaGatewaySdk.Result.LOGOUT, partner.result!!.transaction)
        assertTrue(screen.get().isFinishing)

        // A fresh init with the same token now finds a guest, because the stub's session was
        // logged out by the page.
        initStubbedSdk("connected-token")
        assertFalse(LibraryCore.getInstance().gateRepo.isUserConnected)
    }

    @Test
    fun withoutBrokersTheLogoutFailsWithNoBrokerError() {
        server = startStubbedSdk("stubs/data/no-brokers.json")
        initStubbedSdk("connected-token")
        logout()
        // With no brokers, the error is already there when logout returns, and no further screen
        // is started.
        assertEquals(ErrorMap.NO_BROKER_ERROR.code, partner.errorCode)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anIframeBrokerWhoseParamsCallFailsGivesApiError() {
        val data = File.createTempFile("iframe-broker", ".json").apply { deleteOnExit() }
        // The only broker is an iframe platform with empty URLs.
        data.writeText(File("stubs/data/no-brokers.json").readText().replace("\"brokers\": []",
            """"brokers": [{ "broker": "betabroker", "platformURL": "", "leprechaunURL": "", "isIframePlatform": true }]"""))
        server = startStubbedSdk(data.path)
        initStubbedSdk("connected-token")
        // Stopping the server after init makes the SDK's next request fail.
        server.stop()

        logout()
        // Unlike the no-broker case, this error arrives only after the failed request, so the test
        // waits for it.
        awaitMain { partner.errorCode != null }
        assertEquals(ErrorMap.API_ERROR.code, partner.errorCode)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
