package in.solvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin;
import com.clevertap.android.sdk.CleverTapAPI;
import com.getcapacitor.Bridge;
import com.getcapacitor.CapConfig;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWebView;

/** Push routing (job 10): CleverTap payloads to CleverTap, other messages and new tokens to the Capacitor plugin. */
@RunWith(RobolectricTestRunner.class)
public class MyFcmMessageListenerServiceTest {

    /** The real plugin, seen from inside: records what reaches it, then does what it does. */
    @CapacitorPlugin(name = "PushNotifications")
    public static class RecordingPushPlugin extends PushNotificationsPlugin {
        final List<String> tokens = new ArrayList<>();

        @Override
        public void sendToken(String token) {
            tokens.add(token);
            super.sendToken(token);
        }
    }

    private MyFcmMessageListenerService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // the plugin's state is static, and the sandbox is kept between tests
        PushNotificationsPlugin.staticBridge = null;
        PushNotificationsPlugin.lastMessage = null;
        service = Robolectric.setupService(MyFcmMessageListenerService.class);
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void cleverTapPayloadIsRenderedByCleverTapAndNotByThePlugin() {
        // CleverTap also reads the app's declared services (the manifest declares this one); its
        // servers are pointed at this machine
        CleverTapAPI.changeCredentials("TEST-ACCOUNT-ID", "TEST-TOKEN", "127.0.0.1", "127.0.0.1");
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("wzrk_pn", "true")
                .addData("wzrk_id", "campaign_1")
                .addData("nt", "Portfolio")
                .addData("nm", "Your basket was rebalanced")
                .build());

        assertEquals(1, notifications.size());
        assertEquals("Your basket was rebalanced",
                shadowOf(notifications.getAllNotifications().get(0)).getContentText().toString());
        assertNull(PushNotificationsPlugin.lastMessage);
    }

    @Test
    public void otherDataOrNotificationMessageGoesToThePluginAndEmptyOneNowhere() {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());
        assertNull(PushNotificationsPlugin.lastMessage);

        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("m-1")
                .addData("type", "order_update")
                .build();
        service.onMessageReceived(message);

        // no plugin is loaded yet (no bridge): the plugin keeps the message for when it loads
        assertSame(message, PushNotificationsPlugin.lastMessage);
        assertEquals(0, notifications.size());

        // a notification-only message, as FCM hands it over while the app is in the foreground
        Bundle notificationOnly = new Bundle();
        notificationOnly.putString("gcm.n.e", "1");
        notificationOnly.putString("gcm.n.title", "Order placed");
        RemoteMessage notification = new RemoteMessage(notificationOnly);
        service.onMessageReceived(notification);
        assertSame(notification, PushNotificationsPlugin.lastMessage);
    }

    @Test
    public void newTokenReachesTheLoadedPlugin() {
        PackageInfo webViewPackage = new PackageInfo(); // the device's WebView, which Capacitor checks
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "124.0.6367.82";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        controller.create(); // Capacitor registers its activity-result launchers before the activity starts
        WebView webView = new WebView(activity);
        webView.setId(com.getcapacitor.android.R.id.webview);
        activity.setContentView(webView);
        RecordingPushPlugin plugin = new RecordingPushPlugin();
        Bridge bridge = new Bridge.Builder(activity)
                // Robolectric has no WebView provider behind ServiceWorkerController
                .setConfig(new CapConfig.Builder(activity).setResolveServiceWorkerRequests(false).create())
                .addPluginInstance(plugin)
                .create();
        assertSame(bridge, PushNotificationsPlugin.staticBridge); // set by the plugin's load()

        service.onNewToken("fcm-token-1");

        assertEquals(List.of("fcm-token-1"), plugin.tokens);
    }
}
