/*
 * Runs one named SDK command against a local GatewayStubServer and prints what the SDK's listeners
 * return. run starts the server and sets the SDK up with URLs built from the server's base. It
 * then looks the first argument up in commands and stops the server when the command ends.
 * Commands share the server field and two helpers: await and waitFor. await hands the SDK a
 * listener that stores its answer, and waitFor pumps the main looper until a condition holds or a
 * timeout passes.
 */
package com.prirovia.example

import com.google.gson.Gson
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.enums.BuildTypes
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.stubs.GatewayStubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.nio.file.Paths

/**
 * The host app's part, run by ./run.sh under Robolectric (which stands for Android here): it
 * starts the stub server with the data file, sets the SDK up against it, runs one command and
 * prints what the SDK's listeners received. Not a test: `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayExample {
    /**
     * Set in run before any command runs, so commands can read from it, as crash does with
     * crashLogs.
     */
    lateinit var server: GatewayStubServer

    @Test
    fun run() {
        // An empty property gives an empty list, and the filter drops the pieces left by repeated
        // spaces, so "smallcases  tok" becomes [smallcases, tok].
        val args = System.getProperty("example.args", "").split(" ").filter { it.isNotEmpty() }
        server = GatewayStubServer.start(Paths.get(System.getProperty("example.data", "stubs/data/example.json")), 0)
        val base = server.baseUrl()
        PriroviaGatewaySdk.setup(RuntimeEnvironment.getApplication(), System.getProperty("example.gateway", "gatewaydemo"), BuildTypes.DEVELOPMENT, "${base}api/", "${base}config-api/", base)
        // waitFor gives up silently after its timeout; the safe call on the next line then skips
        // setServerURL if mixpanel is still null.
        waitFor { PriroviaGatewaySdk.mixpanel != null }
        PriroviaGatewaySdk.mixpanel?.setServerURL(base)
        try {
            // A missing or unknown command name prints the known keys and returns early. The
            // finally block still stops the server.
            val command = commands[args.firstOrNull()] ?: return println("=> commands: ${commands.keys.joinToString(" ")}")
            // The command runs with this example as its receiver and gets the arguments after the
            // command name.
            command(this, args.drop(1))
        } finally {
            server.stop()
        }
    }

    /**
     * Inits the SDK with the auth token (when one is given) and prints the answer.
     */
    fun init(authToken: String?) {
        // Data commands pass args.firstOrNull, so a command given no arguments skips init
        // altogether.
        if (authToken == null) return
        print("init", await { PriroviaGatewaySdk.init(InitRequest(authToken), it) })
    }

    /**
     * The result is typed Any? because a failure is turned into a string. It stays null if neither
     * callback arrives before waitFor times out.
     */
    fun <T> await(call: (DataListener<T>) -> Unit): Any? {
        var answer: Any? = null
        call(object : DataListener<T> {
            override fun onSuccess(response: T) {
                answer = response
            }

            override fun onFailure(errorCode: Int, errorMessage: String, data: String?) {
                answer = "onFailure($errorCode, $errorMessage, $data)"
            }
        })
        // Callbacks posted to the main looper only run while waitFor idles it, so the wait must
        // come after the call.
        waitFor { answer != null }
        return answer
    }

    /**
     * The condition is checked before any idling, so one that already holds returns at once. On
     * timeout the function returns without error, and callers must check the result themselves.
     */
    fun waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition() && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the main looper, and the short sleep gives
            // background threads time to progress between checks.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * Strings are printed as they are; anything else goes through Gson, so a null value prints as
     * "null".
     */
    fun print(label: String, value: Any?) = println("=> $label: ${if (value is String) value else Gson().toJson(value)}")

    companion object {
        // Builds a data command: its first argument is the auth token for init, and the remaining
        // ones go to call, whose answer is printed under label.
        private fun data(label: String, call: (List<String>, DataListener<PriroviaGatewayDataResponse>) -> Unit): GatewayExample.(List<String>) -> Unit = { args ->
            init(args.firstOrNull())
            print(label, await<PriroviaGatewayDataResponse> { call(args.drop(1), it) })
        }

        /**
         * command name -> what it does with the rest of the command line.
         */
        val commands: Map<String, GatewayExample.(List<String>) -> Unit> = mapOf(
            "init" to { args -> init(args.firstOrNull() ?: "connected-token") },
            "smallcases" to data("smallcases") { a, l -> PriroviaGatewaySdk.getSmallcases(a.getOrElse(0) { "returns" }, a.getOrNull(1)?.toInt(), l) },
            "investments" to data("investments") { _, l -> PriroviaGatewaySdk.getUserInvestments(l) },
            "investment" to data("investment") { a, l -> PriroviaGatewaySdk.getUserInvestmentDetails(a[0], l) },
            "exited" to data("exited") { _, l -> PriroviaGatewaySdk.getExitedSmallcases(l) },
            "archive" to data("archive") { a, l -> PriroviaGatewaySdk.markArchived(a[0], l) },
            "chart" to data("chart") { a, l -> PriroviaGatewaySdk.getHistorical(a[0], a.getOrElse(1) { "100" }.toInt(), a.getOrElse(2) { "BENCH_INDEX" }, "index", a.getOrElse(3) { "1y" }, l) },
            "news" to data("news") { a, l -> if (a[0] == "iscid") PriroviaGatewaySdk.getNews(null, a[1], 10, 0, l) else PriroviaGatewaySdk.getNews(a[1], null, 10, 0, l) },
            "profile" to data("profile") { a, l -> PriroviaGatewaySdk.getProfile(a[0], l) },
            "push" to { args -> push(args) },
            "smallplug" to { args -> smallplug(args) },
            "leadgen" to { args -> leadgen(args) },
            "webview" to { args -> webview(args) },
            "logout" to { args -> logout(args) },
            "crash" to { args -> crash(args) },
            "mfimport" to { args -> mfImport(args) },
            "otp" to { args -> otp(args) },
            "trigger" to { args -> trigger(args) },
        )
    }
}
