package com.prirovia.example

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin
import com.clevertap.android.sdk.CleverTapAPI
import com.getcapacitor.Bridge
import com.getcapacitor.CapConfig
import com.getcapacitor.annotation.CapacitorPlugin
import com.google.firebase.messaging.RemoteMessage
import `in`.solvirio.app.MyFcmMessageListenerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * Plays Firebase: hands the partner app's messaging service a CleverTap message, another data
 * message and a new token, and prints where each went. CleverTap's account is the host app's
 * setting; its servers are pointed at this machine.
 */
fun GatewayExample.push(args: List<String>) {
    CleverTapAPI.changeCredentials("EXAMPLE-ACCOUNT", "EXAMPLE-TOKEN", "127.0.0.1", "127.0.0.1")
    val service = Robolectric.setupService(MyFcmMessageListenerService::class.java)
    val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    service.onMessageReceived(
        RemoteMessage.Builder("sender@example").addData("wzrk_pn", "true").addData("wzrk_id", "c1")
            .addData("nt", "Portfolio").addData("nm", args.getOrElse(0) { "Your basket was rebalanced" }).build()
    )
    waitFor(5_000) { notifications.size() > 0 }
    print("CleverTap message -> notification posted by CleverTap", notifications.allNotifications.map { shadowOf(it).contentText.toString() })
    print("  plugin holds", PushNotificationsPlugin.lastMessage?.data)

    service.onMessageReceived(RemoteMessage.Builder("sender@example").addData("type", "order_update").build())
    print("other data message -> plugin holds", PushNotificationsPlugin.lastMessage?.data)

    // the host app's Capacitor bridge loads the plugin, which then takes tokens
    ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview"; versionName = "124.0" })
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    controller.create()
    val activity = controller.get()
    activity.setContentView(WebView(activity).apply { id = com.getcapacitor.android.R.id.webview })
    val plugin = RecordingPushPlugin()
    Bridge.Builder(activity).setConfig(CapConfig.Builder(activity).setResolveServiceWorkerRequests(false).create()).addPluginInstance(plugin).create()
    service.onNewToken("fcm-token-example")
    print("new token -> plugin received", plugin.tokens)
}

/**
 * The real plugin, recording the tokens that reach it.
 */
@CapacitorPlugin(name = "PushNotifications")
class RecordingPushPlugin : PushNotificationsPlugin() {
    val tokens = mutableListOf<String>()

    override fun sendToken(token: String) {
        tokens.add(token)
        super.sendToken(token)
    }
}
