/*
 * Holds what a monitor of one conversation is built with: the JSON mapper, app, app-user and
 * conversation ids, client name, user agent, host, connection policy, listener, retry count and
 * poll interval. Every field is final and set once in the constructor.
 */
package oracle.cloud.mobile.core.monitor;

import com.socket.connection.ConnectionPolicy;

import oracle.cloud.mobile.core.api.BaseClient.JsonMapper;

/**
 * Monitors a conversation for new events. Built by {@link ConversationMonitorBuilder}.
 */
public class ConversationMonitor {

    /**
     * Receives what the monitor sees in the conversation.
     */
    public interface ConversationListener {
    }

    private final JsonMapper serializer;
    private final String appId;
    private final String appUserId;
    private final String conversationId;
    private final String clientName;
    private final String userAgent;
    private final String host;
    private final ConnectionPolicy connectionPolicy;
    private final ConversationListener listener;
    private final int retryCount;
    private final long pollIntervalMillis;

    /**
     * Arguments are stored in the order given, with no null or range checks. Six of them are
     * Strings side by side, so swapping two still compiles and is only noticed at run time.
     */
    public ConversationMonitor(JsonMapper serializer, String appId, String appUserId,
                               String conversationId, String clientName, String userAgent, String host,
                               ConnectionPolicy connectionPolicy, ConversationListener listener,
                               int retryCount, long pollIntervalMillis) {
        this.serializer = serializer;
        this.appId = appId;
        this.appUserId = appUserId;
        this.conversationId = conversationId;
        this.clientName = clientName;
        this.userAgent = userAgent;
        this.host = host;
        this.connectionPolicy = connectionPolicy;
        this.listener = listener;
        this.retryCount = retryCount;
        this.pollIntervalMillis = pollIntervalMillis;
    }
}
