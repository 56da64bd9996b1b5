package oracle.cloud.mobile.core.model.response;

import java.util.Map;

import oracle.cloud.mobile.core.model.ConversationPage;

/**
 * Response carrying a conversation page
 */
public class InfoResponse extends Response<ConversationPage> {

    /**
     * Construct the conversation object
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     * @param pInfo      conversation object associated with this call
     */
    public InfoResponse(int statusCode, Map<String, String> headers, ConversationPage pInfo) {
        // The conversation page body may be null, for example on an unsuccessful status.
        super(statusCode, headers, pInfo);
    }
}
