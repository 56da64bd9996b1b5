/*
 * Tests that ConversationMonitorBuilder.build returns a monitor only when app id, app user id,
 * conversation id, host and listener are all present. An empty string and null both count as
 * missing, and a missing value makes build return null instead of throwing.
 */
package oracle.cloud.mobile.core.monitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationMonitorBuilderTest {
    /**
     * Sets every value, including the optional retry count and poll interval, so that each case
     * can remove exactly one required value.
     */
    private static ConversationMonitorBuilder complete() {
        return new ConversationMonitorBuilder()
                .setAppId("app1")
                .setAppUserId("user1")
                .setConversationId("c1")
                .setHost("localhost")
                .setListener(new ConversationMonitor.ConversationListener() { })
                .setRetryCount(3)
                .setPollIntervalMillis(1000);
    }

    @Test
    public void buildsOnlyWithEveryRequiredValue() {
        assertNotNull(complete().build());
        assertNull(complete().setAppId("").build());
        assertNull(complete().setAppUserId(null).build());
        assertNull(complete().setConversationId("").build());
        assertNull(complete().setHost(null).build());
        assertNull(complete().setListener(null).build());
    }
}
