/*
 * Receives Firebase Cloud Messaging callbacks and routes each message with a data payload either
 * to CleverTap, which builds its own notification, or to the Capacitor push notifications plugin.
 * New registration tokens also go to that plugin. A static map keyed by message type keeps a list
 * of message texts for each type, shared by every instance of the service.
 */
package in.solvirio.app;

import android.os.Bundle;
import android.util.Log;

import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MyFcmMessageListenerService extends FirebaseMessagingService {
    private static HashMap<Integer, ArrayList<String>> messageMap = new HashMap<>();

    /**
     * An empty message clears the list for its type instead of being added. For example, adding
     * "a" and then "" for type 2 leaves an empty list. A null message throws on isEmpty.
     */
    public void setNotification(int messageType, String message) {
        ArrayList<String> stackedMessage = messageMap.get(messageType);

        if (stackedMessage == null) {
            stackedMessage = new ArrayList<String>();
            messageMap.put(messageType, stackedMessage);
        }

        if (message.isEmpty()) {
            stackedMessage.clear();
        } else {
            stackedMessage.add(message);
        }
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Notification-only messages go to the Capacitor push plugin as they are.
            if (remoteMessage.getData().size() > 0) {
                // The data entries are copied one by one into a Bundle, because both CleverTap
                // calls below take a Bundle.
                Bundle extras = new Bundle();
                Iterator<Map.Entry<String,String>> it = remoteMessage.getData().entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String,String> pair = it.next();
                    String value = pair.getValue();
                    String key = pair.getKey();
                    extras.putString(key, value);
                }

                if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                }
                else {
                    PushNotificationsPlugin.sendRemoteMessage(remoteMessage);
                }
            } else if (remoteMessage.getNotification() != null) {
                PushNotificationsPlugin.sendRemoteMessage(remoteMessage);
            }
        } catch (Throwable t) {
            Log.d("MYFCMLIST", "Error parsing FCM message", t);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        PushNotificationsPlugin.onNewToken(s);
    }
}
