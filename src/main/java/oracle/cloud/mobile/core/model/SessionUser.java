package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents information about a user.
 */

public class SessionUser extends User implements Serializable {
    /**
     * Represents the session token
     */
    @SerializedName("sessionToken")
    private String sessionToken;

    /**
     * Returns the users session token
     *
     * @return the token
     */
    public String getSessionToken() {
        // This is null when the JSON has no "sessionToken".
        return sessionToken;
    }

}
