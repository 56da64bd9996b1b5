package oracle.cloud.mobile.core.model.response;

import java.util.Map;

import oracle.cloud.mobile.core.model.UserSession;

/**
 * Response from retrieving user
 */
public class UserResponse extends Response<UserSession> {

    /**
     * Construction of the user response
     *
     * @param statusCode HTTP response status code
     * @param headers    headers from the response
     * @param pUserSdk   user associated with this call
     */
    public UserResponse(int statusCode, Map<String, String> headers, UserSession pUserSdk) {
        // The user session body may be null when the call failed.
        super(statusCode, headers, pUserSdk);
    }
}
