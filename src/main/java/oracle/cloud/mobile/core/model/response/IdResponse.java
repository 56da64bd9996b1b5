package oracle.cloud.mobile.core.model.response;

import java.util.Map;

import oracle.cloud.mobile.core.model.Identifier;

/**
 * Return an object identifier
 */

public class IdResponse extends Response<Identifier> {

    /**
     * Default response
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     * @param identifier the object's id
     */
    public IdResponse(int statusCode, Map<String, String> headers, Identifier identifier) {
        // The identifier may be null when the call failed.
        super(statusCode, headers, identifier);
    }
}
