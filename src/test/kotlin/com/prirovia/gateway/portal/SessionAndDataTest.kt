/*
 * Drives the SDK's init and data calls against a stub server that setUp starts fresh for each test
 * and tearDown stops. Every call goes through a RecordingListener and awaitMain, which runs the
 * main looper until the listener hears a success or a failure, and fails after ten seconds
 * otherwise. Assertions then read either the LibraryCore singletons that hold the session, or the
 * success data turned into JSON text, so results are checked by searching strings.
 */
package com.prirovia.gateway.portal

import com.google.gson.Gson
import com.prirovia.gateway.RecordingListener
import com.prirovia.gateway.awaitMain
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.startStubbedSdk
import com.prirovia.stubs.GatewayStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionAndDataTest {
    private lateinit var server: GatewayStubServer

    @Before
    fun setUp() {
        server = startStubbedSdk()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun init(token: String): RecordingListener<InitialisationResponse> {
        val listener = RecordingListener<InitialisationResponse>()
        PriroviaGatewaySdk.init(InitRequest(token), listener)
        awaitMain { listener.done }
        return listener
    }

    /**
     * The block gets the listener to pass to whichever SDK method it calls, so this one helper
     * covers every data call.
     */
    private fun call(block: (RecordingListener<PriroviaGatewayDataResponse>) -> Unit): RecordingListener<PriroviaGatewayDataResponse> {
        val listener = RecordingListener<PriroviaGatewayDataResponse>()
        block(listener)
        awaitMain { listener.done }
        return listener
    }

    /**
     * The !! makes a call that failed throw here instead of producing JSON.
     */
    private fun json(listener: RecordingListener<PriroviaGatewayDataResponse>) = Gson().toJson(listener.success!!.data)

    @Test
    fun initStoresTheSessionOfAConnectedUserOrAGuest() {
        val listener = init("connected-token")
        // The repository and session manager come from the LibraryCore singleton, and the same
        // objects are read again after the guest init, so that init has to clear the connected
        // state left by the first one.
        val repo = LibraryCore.getInstance().gateRepo
        val session = LibraryCore.getInstance().sessionManager
        assertEquals(session.gatewayToken, listener.success!!.gatewayToken)
        assertTrue(repo.isUserConnected && session.isConnected)
        assertEquals("alphabroker", repo.targetBroker)
        assertEquals("ptoken-1", repo.priroviaAuthToken)

        init("guest-token")
        assertFalse(repo.isUserConnected || session.isConnected)
    }

    @Test
    fun initFailsWithApiErrorForAnUnknownTokenOrAnUnsuccessfulAnswer() {
        assertEquals(SdkConstants.ErrorMap.API_ERROR.code, init("unknown-token").failureCode)
        assertEquals(SdkConstants.ErrorMap.API_ERROR.code, init("other-gateway-token").failureCode)
        // The running flag is cleared after a failed init, not only after a success.
        assertFalse(PriroviaGatewaySdk.isInitRunning)
    }

    @Test
    fun dataCallsAnswerWithTheUsersData() {
        init("connected-token")
        // The same sorted call is made twice and each result is searched for one id; with the
        // stub's data, sorting by returns puts SCID_MOMENTUM ahead of SCID_GROWTH.
        assertTrue(json(call { PriroviaGatewaySdk.getSmallcases("returns", -1, it) }).indexOf("SCID_MOMENTUM") <
            json(call { PriroviaGatewaySdk.getSmallcases("returns", -1, it) }).indexOf("SCID_GROWTH"))
        assertTrue(json(call { PriroviaGatewaySdk.getUserInvestments(it) }).contains("ISCID_1"))
        assertTrue(json(call { PriroviaGatewaySdk.getUserInvestmentDetails("ISCID_1", it) }).contains("Growth Basket"))
        assertTrue(json(call { PriroviaGatewaySdk.getExitedSmallcases(it) }).contains("ISCID_2"))
        // Archiving changes the investment stored on the stub server, so the next
        // getUserInvestments call sees archived true; these two calls must stay in this order.
        assertTrue(json(call { PriroviaGatewaySdk.markArchived("ISCID_1", it) }).contains("\"archived\":true"))
        assertTrue(json(call { PriroviaGatewaySdk.getUserInvestments(it) }).contains("\"archived\":true"))
        assertTrue(json(call { PriroviaGatewaySdk.getHistorical("SCID_GROWTH", 100, "BENCH_INDEX", "index", "1y", it) }).contains("points"))
        val byScid = json(call { PriroviaGatewaySdk.getNews("SCID_GROWTH", null, 10, 0, it) })
        val byIscid = json(call { PriroviaGatewaySdk.getNews(null, "ISCID_1", 10, 0, it) })
        assertTrue(byScid != byIscid)
        assertTrue(call { PriroviaGatewaySdk.getProfile("PRIROVIA_DEMO", it) }.success != null)
    }

    @Test
    fun failedCallsGiveApiErrorAndNullDataOnlyFlagsTheRepository() {
        init("connected-token")
        assertEquals(SdkConstants.ErrorMap.API_ERROR.code, call { PriroviaGatewaySdk.getProfile("nobody", it) }.failureCode)
        assertEquals(SdkConstants.ErrorMap.API_ERROR.code, call { PriroviaGatewaySdk.getUserInvestmentDetails("ISCID_X", it) }.failureCode)
        // call() can't be used here because for ISCID_NULL the listener hears neither success nor
        // failure, so the wait is on the repository's internal error flag instead, and then the
        // listener is checked to still be silent.
        val listener = RecordingListener<PriroviaGatewayDataResponse>()
        PriroviaGatewaySdk.markArchived("ISCID_NULL", listener)
        awaitMain { LibraryCore.getInstance().gateRepo.isInternalErrorOccurred }
        assertFalse(listener.done)
    }
}
