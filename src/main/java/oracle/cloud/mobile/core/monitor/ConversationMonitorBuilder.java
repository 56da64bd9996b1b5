package oracle.cloud.mobile.core.monitor;

import android.util.Log;

import com.socket.connection.ConnectionPolicy;
import oracle.cloud.mobile.core.api.BaseClient.JsonMapper;
import oracle.cloud.mobile.core.api.ClientFactory;
import oracle.cloud.mobile.core.monitor.ConversationMonitor.ConversationListener;
import oracle.cloud.mobile.core.util.StringUtils;

/**
 * Allows customization of the conversation monitoring capability
 */
public class ConversationMonitorBuilder {

    /**
     * Holds the polling interval
     */
    private long pollIntervalMillis;

    /**
     * Holds the socket connection policy
     */
    private ConnectionPolicy connectionPolicy;

    /**
     * Holds the application id
     */
    private String appId;

    /**
     * Holds the user id
     */
    private String appUserId;

    /**
     * Holds the conversation id
     */
    private String conversationId;

    /**
     * Holds the client name and version
     */
    private String clientName;

    /**
     * Holds the user agent
     */
    private String userAgent;

    /**
     * Holds the host
     */
    private String host;

    /**
     * Holds the number of retries to attempt
     */
    private int retryCount;

    /**
     * Holds the listener
     */
    private ConversationListener listener;

    /**
     * Holds the serializer
     */
    private JsonMapper serializer;

    /**
     * Returns a configured conversation monitor
     *
     * @return the monitor, or null when a required value is missing
     */
    public ConversationMonitor build() {
        // This stays null unless every required value below is present.
        ConversationMonitor monitor = null;
        // The checks run in order and stop at the first missing value, so only that one is logged.
        // The required values are appId, appUserId, conversationId, host and listener.
        if (StringUtils.isEmpty(appId)) {
            Log.e("ConversationMonBuilder", "Could not build the ConversationMonitor without an appId");
        } else if (StringUtils.isEmpty(appUserId)) {
            Log.e("ConversationMonBuilder", "Could not build the ConversationMonitor without an appUserId");
        } else if (StringUtils.isEmpty(conversationId)) {
            Log.e("ConversationMonBuilder", "Could not build the ConversationMonitor without a conversation to monitor");
        } else if (StringUtils.isEmpty(host)) {
            Log.e("ConversationMonBuilder", "Could not build the ConversationMonitor without an host to connect to");
        } else if (listener == null) {
            Log.e("ConversationMonBuilder", "Could not build the ConversationMonitor without a delegate");
        } else {
            // Fall back to the default serializer
            if (serializer == null) {
                // The default is written back to the builder field, so later build() calls reuse
                // this same serializer.
                serializer = ClientFactory.createSerializer();
            }
            // The other values are not checked. clientName, userAgent and connectionPolicy may be
            // null, and retryCount and pollIntervalMillis are 0 when their setters were
            // never called.
            monitor = new ConversationMonitor(
                    serializer, appId, appUserId,
                    conversationId, clientName, userAgent, host,
                    connectionPolicy, listener, retryCount, pollIntervalMillis);
        }
        // Callers must handle a null return, because a missing value is only logged and no
        // exception is thrown.
        return monitor;
    }

    /**
     * Defines the number of retries for the connection
     *
     * @param retryCount the retry count
     * @return the current builder
     */
    public ConversationMonitorBuilder setRetryCount(int retryCount) {
        // The value is not validated and is passed to the monitor unchanged. It is 0 when this
        // setter is never called.
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Defines the polling interval
     *
     * @param pollIntervalMillis the polling interval
     * @return the current builder
     */
    public ConversationMonitorBuilder setPollIntervalMillis(long pollIntervalMillis) {
        // The value is not validated, so zero or negative values reach the monitor unchanged.
        this.pollIntervalMillis = pollIntervalMillis;
        return this;
    }

    /**
     * Defines the application id to monitor
     *
     * @param appId the application id
     * @return the current builder
     */
    public ConversationMonitorBuilder setAppId(String appId) {
        // An empty or null value here makes build() return null.
        this.appId = appId;
        return this;
    }

    /**
     * Defines the listener
     *
     * @param listener the listener
     * @return the current builder
     */
    public ConversationMonitorBuilder setListener(ConversationListener listener) {
        // A null listener makes build() return null.
        this.listener = listener;
        return this;
    }

    /**
     * Defines the app user who is monitoring this conversation
     *
     * @param appUserId the app user id
     * @return the current builder
     */
    public ConversationMonitorBuilder setAppUserId(String appUserId) {
        // An empty or null value here makes build() return null.
        this.appUserId = appUserId;
        return this;
    }

    /**
     * Defines the conversation to monitor
     *
     * @param conversationId the conversation id
     * @return the current builder
     */
    public ConversationMonitorBuilder setConversationId(String conversationId) {
        // An empty or null value here makes build() return null.
        this.conversationId = conversationId;
        return this;
    }

    /**
     * Defines the host
     *
     * @param host the host name
     * @return the current builder
     */
    public ConversationMonitorBuilder setHost(String host) {
        // An empty or null value here makes build() return null.
        this.host = host;
        return this;
    }

    /**
     * Defines the client name and version
     *
     * @param clientName the client name and version
     * @return the current builder
     */
    public ConversationMonitorBuilder setClientName(String clientName) {
        // This is optional and is passed on even when null.
        this.clientName = clientName;
        return this;
    }

    /**
     * Defines the user agent
     *
     * @param userAgent the user agent
     * @return the current builder
     */
    public ConversationMonitorBuilder setUserAgent(String userAgent) {
        // This is optional and is passed on even when null.
        this.userAgent = userAgent;
        return this;
    }

}
