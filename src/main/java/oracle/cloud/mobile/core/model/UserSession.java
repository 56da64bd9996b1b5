package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a user along with its session token and settings
 */
public class UserSession extends ConversationPage implements Serializable {
    /**
     * Holds the user related information
     */
    @SerializedName("appUser")
    private User appUser;

    /**
     * Holds the session token
     */
    @SerializedName("sessionToken")
    private String sessionToken;

    /**
     * Holds the settings
     */
    @SerializedName("settings")
    private RealtimeState settings;

    /**
     * Return the user information
     *
     * @return the object containing information about the user
     */
    public User getAppUser() {
        // This is null when the JSON has no "appUser". The conversation page fields inherited from
        // ConversationPage are filled separately.
        return appUser;
    }

    /**
     * Gets the current settings for the service
     *
     * @return the object containing the settings
     */
    public RealtimeState getSettings() {
        // This is null when the JSON has no "settings", so callers must check before use.
        return settings;
    }

    /**
     * Return the session token
     *
     * @return the token or null if none
     */
    public String getSessionToken() {
        // This is null when the response carries no session token.
        return sessionToken;
    }
}
