package oracle.cloud.mobile.core.model.response;

import java.util.Map;

/**
 * Wraps any response from the service
 *
 * @param <T> the type of the body object
 */
public abstract class Response<T> {
    /**
     * Holds the HTTP status code
     */
    private final int statusCode;

    /**
     * Holds the key/value formatted response headers
     */
    private final Map<String, String> headers;

    /**
     * The response's body
     */
    private final T body;

    /**
     * Default constructor
     *
     * @param statusCode the HTTP status code provided by the response
     * @param headers    the key/value response headers
     * @param body       the corresponding body instance
     */
    public Response(int statusCode, Map<String, String> headers, T body) {
        this.statusCode = statusCode;
        // The headers map is stored by reference, not copied, and may be null.
        this.headers = headers;
        // The body may be null, and EmptyResponse always passes null.
        this.body = body;
    }

    /**
     * Returns the HTTP status code
     *
     * @return the status code, for instance 200
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the response's body
     *
     * @return the object representing the body
     */
    public T getBody() {
        return body;
    }

    /**
     * Indicate whether the call was successful, i.e.
     * http response was >= 200 and < 300
     *
     * @return true when successful, false otherwise
     */
    public boolean isSuccessful() {
        // Only 2xx counts as success. For example, 200 and 204 pass, while 199, 301 and 404 fail,
        // so redirects are treated as failures.
        return statusCode >= 200 && statusCode < 300;
    }
}
