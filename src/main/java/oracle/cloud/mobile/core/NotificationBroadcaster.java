/*
 * Broadcasts incoming chat messages to the app's notification receivers at most once per message
 * id. send skips messages that lack an id or text, drops ids it has seen recently, wraps the model
 * message in the core Message type and sends it under the notification action. On Android O and
 * later the intent goes in-process through LocalBroadcastManager; on older versions it is a system
 * broadcast restricted to this package.
 */
package oracle.cloud.mobile.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import java.util.LinkedList;

import oracle.cloud.mobile.core.util.StringUtils;

public final class NotificationBroadcaster {
    private static final String className = NotificationBroadcaster.class.getName();
    private static final LinkedList<String> recentIds = new LinkedList<String>();
    private NotificationBroadcaster() {
    }

    private static void sendLocalBroadcast(Context context, Intent intent) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

        AbstractNotificationReceiver receiver = null;
        try {
            // The receiver is loaded by class name. If loading, casting or registering fails, the
            // error is swallowed and only receivers already registered with the manager get the
            // intent.
            Class c = Class.forName("oracle.cloud.mobile.ui.notification.NotificationReceiver");
            receiver = (AbstractNotificationReceiver)c.newInstance();
            broadcastManager.registerReceiver(receiver, new IntentFilter("oracle.cloud.mobile.NOTIFICATION"));
        } catch (Exception e) { }

        // Delivery finishes before this call returns, so the temporary receiver can be
        // unregistered right afterwards without missing this intent.
        broadcastManager.sendBroadcastSync(intent);

        // unregister
        if (receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    public static void send(Context context, oracle.cloud.mobile.core.model.Message message) {
        if (message == null || StringUtils.isEmpty(message.getId()) || StringUtils.isEmpty(message.getText())) {
            return;
        }

        synchronized (recentIds) {
            String messageId = message.getId();
            if (recentIds.contains(messageId)) {
                // already received a msg for this id; drop it
                return;
            } else {
                Message legacyMessage = new Message(message);
                Intent bcastIntent = new Intent("oracle.cloud.mobile.NOTIFICATION");
                bcastIntent.putExtra("message", legacyMessage);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    sendLocalBroadcast(context, bcastIntent);
                } else {
                    sendBroadcastLegacy(context, bcastIntent);
                }

                // store recent id
                recentIds.addFirst(messageId);
                // The id is stored only after the broadcast, and the list keeps the newest 25.
                // After 26 distinct ids the first one is evicted, and a repeat of it would be
                // broadcast again.
                if (recentIds.size() > 25) {
                    recentIds.removeLast();
                }
            }
        }
    }

    /**
     * Sends a broadcast limited to receivers in this application's package.
     */
    private static void sendBroadcastLegacy(Context context, Intent bcastIntent) {
        bcastIntent.setPackage(context.getPackageName());
        context.sendBroadcast(bcastIntent);
    }

}
