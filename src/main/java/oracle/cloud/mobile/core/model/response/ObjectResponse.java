package oracle.cloud.mobile.core.model.response;

import java.util.Map;

import oracle.cloud.mobile.core.model.ConfigResponse;

/**
 * Response from retrieving a configuration object
 */
public class ObjectResponse extends Response<ConfigResponse> {

    /**
     * Construct the object
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     * @param pConfig    config object associated with this call
     */
    public ObjectResponse(int statusCode, Map<String, String> headers, ConfigResponse pConfig) {
        // The config body may be null, for example on an unsuccessful status.
        super(statusCode, headers, pConfig);
    }
}
