/*
 * Tests that values saved through a store from LocalStoreFactory come back when a store is opened
 * again for the same app id. They also check that another app id sees none of them. A third check
 * is that the session token follows the user id stored in that app's SharedPreferences, while the
 * JWT does not. All stores share the Robolectric application context, so whatever one store writes
 * is visible to the next store opened in the same test.
 */
package oracle.cloud.mobile.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import oracle.cloud.mobile.core.model.Conversation;
import oracle.cloud.mobile.core.model.RealtimeState;
import oracle.cloud.mobile.core.model.RetryPolicy;
import oracle.cloud.mobile.core.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    /**
     * Robolectric's application context; its SharedPreferences live for the whole test, which is
     * what lets a reopened store find earlier writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    /**
     * Gets a store from the factory and binds it to appId before any get or set; the tests call
     * this a second time to reopen the same app.
     */
    private LocalStore open(String appId) {
        LocalStore store = LocalStoreFactory.create(context);
        store.setAppId(appId);
        return store;
    }

    @Test
    public void valuesRoundTripPerAppId() {
        LocalStore store = open("app1");
        store.setJwt("jwt-1");
        store.setSessionToken("session-1");
        User user = new User();
        user.setGivenName("Ana");
        user.setModified(true);
        store.setAppUser(user);
        store.setAppUserLocal(user);
        // The conversation holds one message, so the later read also checks that the nested
        // message list is kept.
        store.setConversation(gson.fromJson("{\"_id\":\"c1\",\"messages\":[{\"_id\":\"m1\",\"text\":\"hi\"}]}", Conversation.class));
        store.setRetryConfiguration(gson.fromJson("{\"maxRetries\":7}", RetryPolicy.class));
        store.setUserSettings(gson.fromJson("{\"typing\":{\"enabled\":true}}", RealtimeState.class));

        LocalStore reopened = open("app1");
        assertEquals("jwt-1", reopened.getJwt());
        assertEquals("session-1", reopened.getSessionToken());
        assertEquals("Ana", reopened.getAppUser().getGivenName());
        // the local store keeps local-only fields
        assertTrue(reopened.getAppUserLocal().getModified());
        assertEquals("hi", reopened.getConversation().getMessages().get(0).getText());
        assertEquals(7, reopened.getRetryConfiguration().getMaxRetries());
        // The stored JSON set only maxRetries, so the multiplier of 2 is the default that
        // RetryPolicy itself supplies.
        assertEquals(2, reopened.getRetryConfiguration().getBackoffMultiplier());
        assertTrue(reopened.getUserSettings().getTyping().getEnabled());

        LocalStore other = open("app2");
        assertNull(other.getJwt());
        assertNull(other.getAppUser());
        assertNull(other.getRetryConfiguration());
        // an empty app id keeps the previous app
        reopened.setAppId("");
        assertEquals("jwt-1", reopened.getJwt());
    }

    @Test
    public void userLevelValuesAreKeptPerStoredUserId() {
        // Writes the current user id straight into the preferences file named after the app id,
        // where the store is expected to look it up when it opens. The id contains a slash, and
        // the token saved under it still comes back at the end.
        SharedPreferences app = context.getSharedPreferences("app3", Context.MODE_PRIVATE);
        app.edit().putString("userId", "ana/1").commit();
        LocalStore ana = open("app3");
        ana.setJwt("jwt-3");
        ana.setSessionToken("ana-token");

        app.edit().putString("userId", "bob").commit();
        LocalStore bob = open("app3");
        // The session token is kept per user, so Bob starts with none, while the JWT is kept per
        // app and is shared with Ana.
        assertNull(bob.getSessionToken());
        assertEquals("jwt-3", bob.getJwt());
        bob.setSessionToken("bob-token");

        // Switching back to Ana gives her token again, so saving Bob's token did not overwrite
        // hers.
        app.edit().putString("userId", "ana/1").commit();
        assertEquals("ana-token", open("app3").getSessionToken());
    }
}
