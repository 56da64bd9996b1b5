package oracle.cloud.mobile.core.model.response;

import java.util.Map;

import oracle.cloud.mobile.core.model.CardPayload;

/**
 * Response from retrieving card(s)
 */
public class CardResponse extends Response<CardPayload> {

    /**
     * Create the card response
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     * @param payload    the response's payload
     */
    public CardResponse(int statusCode, Map<String, String> headers,
                        CardPayload payload) {
        // The card payload may be null when the call failed.
        super(statusCode, headers, payload);
    }
}
