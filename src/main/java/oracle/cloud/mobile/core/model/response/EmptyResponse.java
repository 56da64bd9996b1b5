package oracle.cloud.mobile.core.model.response;

import java.util.Map;

/**
 * Represents an empty response to a request
 */

public class EmptyResponse extends Response {

    /**
     * Construction empty response
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     */
    public EmptyResponse(int statusCode, Map<String, String> headers) {
        // This uses the raw Response type, so getBody always returns null here.
        super(statusCode, headers, null);
    }

}
