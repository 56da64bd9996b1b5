package oracle.cloud.mobile.core.model.response;

import java.util.Map;

import oracle.cloud.mobile.core.model.ConversationPayload;

/**
 * Response from retrieving message(s)
 */
public class MessageResponse extends Response<ConversationPayload> {

    /**
     * Construct the message object
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     * @param pMessage   message object associated with this request
     */
    public MessageResponse(int statusCode, Map<String, String> headers,
                           ConversationPayload pMessage) {
        // The payload may be null, and its message and conversation may each be null too.
        super(statusCode, headers, pMessage);
    }
}
