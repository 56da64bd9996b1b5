/*
 * Checks that NotificationBroadcaster.send turns model messages into local broadcasts and drops
 * repeats. A received intent must carry the message wrapped in the core Message type as a
 * serializable extra. A message whose id was already sent, a message without an id and a message
 * without text produce no broadcast, and only the most recent ids are remembered.
 */
package oracle.cloud.mobile.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.mobile.core.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcasterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Intent> received = new ArrayList<>();

    /**
     * Gson sets only the fields named in the JSON string, so each message has exactly the id and
     * text the case needs.
     */
    private static Message message(String json) {
        return new Gson().fromJson(json, Message.class);
    }

    @Test
    public void newMessagesAreBroadcastOnceEach() {
        // Registered on the broadcaster's action; each delivered intent is appended, so the list
        // size counts broadcasts.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("oracle.cloud.mobile.NOTIFICATION"));

        NotificationBroadcaster.send(context, message("{\"_id\":\"n1\",\"text\":\"hi\"}"));
        assertEquals(1, received.size());
        assertTrue(received.get(0).getSerializableExtra("message") instanceof oracle.cloud.mobile.core.Message);

        // Three sends, none broadcast: a repeated id, a missing id, and an id without text, so the
        // count stays at 1.
        NotificationBroadcaster.send(context, message("{\"_id\":\"n1\",\"text\":\"hi again\"}"));
        NotificationBroadcaster.send(context, message("{\"text\":\"no id\"}"));
        NotificationBroadcaster.send(context, message("{\"_id\":\"n2\"}"));
        assertEquals(1, received.size());

        // a message without text is not recorded, so its complete copy gets through
        NotificationBroadcaster.send(context, message("{\"_id\":\"n2\",\"text\":\"now\"}"));
        assertEquals(2, received.size());

        // only the last 25 ids are remembered
        for (int i = 0; i < 25; i++) {
            // Twenty-five new ids, each broadcast, take the count from 2 to 27 and push n2 out of
            // the remembered ids.
            NotificationBroadcaster.send(context, message("{\"_id\":\"x" + i + "\",\"text\":\"t\"}"));
        }
        // n2 was evicted, so it goes through again (28), while x24 is still among the last 25 ids
        // and is dropped, leaving 28.
        NotificationBroadcaster.send(context, message("{\"_id\":\"n2\",\"text\":\"again\"}"));
        NotificationBroadcaster.send(context, message("{\"_id\":\"x24\",\"text\":\"t\"}"));
        assertEquals(28, received.size());
    }
}
