package oracle.cloud.mobile.core;

import android.content.BroadcastReceiver;

/**
 * Base of the UI's receiver of new-message notifications, which NotificationBroadcaster loads by
 * name.
 */
public abstract class AbstractNotificationReceiver extends BroadcastReceiver {
}
