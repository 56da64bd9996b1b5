package oracle.cloud.mobile.core.model.response;

import java.util.Map;

import oracle.cloud.mobile.core.model.AppUserPayload;

/**
 * Models the response from getting an app user
 */

public class AppUserResponse extends Response<AppUserPayload> {

    /**
     * Construction of the user response
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     * @param payload    user associated with this call
     */
    public AppUserResponse(int statusCode, Map<String, String> headers, AppUserPayload payload) {
        // The payload may be null when the call failed.
        super(statusCode, headers, payload);
    }
}
