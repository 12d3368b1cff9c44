package com.prirovia.example

import android.app.Activity
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import org.robolectric.Robolectric

/**
 * `crash <authToken>`: attaches the crash logger as the trigger flow does, lets a thread die of an
 * uncaught exception (the host app's handler is the one before it), then attaches again so the
 * saved log is sent, and prints what the stub server holds and the crash files left.
 */
fun GatewayExample.crash(args: List<String>) {
    init(args.firstOrNull() ?: "connected-token")
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val crashFiles = { activity.filesDir.list()!!.filter { it.endsWith("comScgatewayCrashLogs.txt") } }
    val hostHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { t, e -> println("=> host app's handler got: $e (thread ${t.name})") }
    val attach = { PriroviaGatewaySdk.attachCrashLogger(activity, "TRANSACTION", "TXN_MF_ORDER", LibraryCore.getInstance().gateRepo.currentGateway) }
    try {
        attach()
        Thread({ throw IllegalStateException("provoked crash") }, "worker").apply { start(); join() }
        print("crash files after the crash", crashFiles())
        attach()
        waitFor { server.crashLogs().isNotEmpty() && crashFiles().isEmpty() }
        server.crashLogs().forEach { log ->
            log.addProperty("trace", log["trace"].asString.lines().take(3).joinToString("\n") + "\n...")
            print("stub server holds", log)
        }
        print("crash files left", crashFiles())
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
    }
}
