/*
 * Tests the crash logger. attachCrashLogger installs a default uncaught-exception handler that
 * saves each crash to a file in the files dir and hands the throwable on to the handler installed
 * before it. A later attach uploads the saved files to the stub server and deletes them after a
 * successful upload. Before each run, the test installs its own recording handler as that earlier
 * handler, clears the cached device id and releases any logger left from an earlier test.
 * Afterwards it restores the runner's handler.
 */
package com.prirovia.gateway.utils

import android.app.Activity
import android.os.Looper
import com.prirovia.gateway.awaitMain
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.initStubbedSdk
import com.prirovia.gateway.startStubbedSdk
import com.prirovia.stubs.GatewayStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
class CrashLoggerTest {
    private lateinit var server: GatewayStubServer
    private lateinit var activity: Activity
    /**
     * Captured when the test instance is made, before setUp replaces it, so that tearDown can put
     * it back.
     */
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val handedOn = mutableListOf<Throwable>()
    /**
     * Records what the crash handler hands on. setUp makes it the default, so the next attach
     * chains to it.
     */
    private val previous = Thread.UncaughtExceptionHandler { _, e -> handedOn.add(e) }

    @Before
    fun setUp() {
        server = startStubbedSdk()
        initStubbedSdk()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        forgetDeviceId()
        // Releasing before installing previous makes sure no handler from an earlier test is still
        // chained in.
        releaseCrashLogger()
        Thread.setDefaultUncaughtExceptionHandler(previous)
    }

    @After
    fun tearDown() {
        releaseCrashLogger()
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        server.stop()
    }

    /** As the end of a transaction does: a later attach would otherwise bring back an earlier test's handler. */
    private fun releaseCrashLogger() =
        PriroviaGatewaySdk::class.java.getDeclaredMethod("releaseCrashLogger").apply { isAccessible = true }.invoke(PriroviaGatewaySdk)

    /** The handler keeps the device id for the process; a new process reads it from its file. */
    private fun forgetDeviceId() =
        CustomUncaughtExceptionHandler::class.java.getDeclaredField("DEVICE_ID").apply { isAccessible = true }.set(null, null)

    /**
     * Only the suffix is checked, so the hand-written file with a 0 prefix is counted too.
     */
    private fun crashFiles() = RuntimeEnvironment.getApplication().filesDir.listFiles { f -> f.name.endsWith("comScgatewayCrashLogs.txt") }!!.toList()

    private fun attach() = PriroviaGatewaySdk.attachCrashLogger(activity, "TRANSACTION", "TXN_MF_ORDER", "gatewaydemo")

    /**
     * Calls the current default handler directly on this thread, as the runtime would for an
     * uncaught throw, without ending the test.
     */
    private fun crash(e: Throwable) = Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), e)

    @Test
    fun aCrashIsSavedHandedOnAndSentByTheNextAttachOnlyWhenTheUploadSucceeds() {
        attach()
        val crash = IllegalStateException("boom", ArithmeticException("inner"))
        crash(crash)
        // The very same throwable is handed on, and exactly one file is saved.
        assertSame(crash, handedOn.single())
        assertEquals(1, crashFiles().size)

        // The stub refuses an unknown gateway token: the file stays for the next attach.
        val session = LibraryCore.getInstance().sessionManager
        val token = session.gatewayToken
        // With a token the stub refuses, nothing is uploaded. The fixed one-second sleep gives the
        // upload time to fail before the file is checked.
        session.gatewayToken = "unknown"
        attach()
        Thread.sleep(1000)
        assertEquals(1, crashFiles().size)
        assertTrue(server.crashLogs().isEmpty())

        // A file cut short by an interrupted write is skipped, not the whole upload
        File(activity.filesDir, "0comScgatewayCrashLogs.txt").writeText("{\"platform\":\"andr")
        session.gatewayToken = token
        attach()
        awaitMain { crashFiles().isEmpty() }
        val log = server.crashLogs().single()
        assertEquals("android", log["platform"].asString)
        assertEquals("TRANSACTION", log["log_type"].asString)
        assertEquals("TXN_MF_ORDER", log["transaction_id"].asString)
        assertEquals("IllegalStateException", log["crash_type"].asString)
        // cause mentions this class, where the exception was created, and trace carries both boom
        // and the inner cause's message.
        assertTrue(log["cause"].asString.contains("CrashLoggerTest"))
        assertTrue(log["trace"].asString.contains("boom") && log["trace"].asString.contains("inner"))
        assertEquals(4, log["v_major"].asInt)
        assertEquals(1, log["v_patch"].asInt)
        val deviceId = log["device_id"].asString
        // The device id that was sent is also written to its own file in the files dir.
        assertTrue(deviceId.isNotEmpty() && File(activity.filesDir, "comPriroviaGateway.txt").readText().contains(deviceId))

        // The device id file is made once: a later process sends the same id.
        forgetDeviceId()
        crash(IllegalArgumentException("again"))
        attach()
        awaitMain { server.crashLogs().size == 2 && crashFiles().isEmpty() }
        assertEquals(deviceId, server.crashLogs()[1]["device_id"].asString)
    }

    @Test
    fun theTriggerFlowSendsEarlierCrashesAndItsEndReleasesTheHandler() {
        attach()
        crash(IllegalStateException("boom"))
        var ended: Int? = null
        PriroviaGatewaySdk.triggerTransaction(activity, "TXN_MF_EXPIRED", object : TransactionResponseListener {
            override fun onSuccess(transactionResult: TransactionResult) {}
            override fun onError(code: Int, error: String, data: String?) {
                ended = code
            }
        })
        // Idling lets triggerTransaction start its next screen, which is then built by class name
        // so that its flow runs.
        shadowOf(Looper.getMainLooper()).idle()
        val loading = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(loading.component!!.className) as Class<Activity>, loading).setup()
        awaitMain { ended != null && crashFiles().isEmpty() }
        assertEquals(SdkConstants.ErrorMap.TRANSACTION_EXPIRED_BEFORE.code, ended)
        // The first trace line has the form "Type: message", so the text after ": " is the message
        // boom.
        assertEquals("boom", server.crashLogs().single()["trace"].asString.lines()[0].substringAfter(": "))
        // Once the flow has ended, the default handler is again the test's own recorder.
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler())
    }
}
