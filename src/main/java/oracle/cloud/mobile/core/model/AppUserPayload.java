package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Models the response to a request for an app user
 */

public class AppUserPayload implements Serializable {

    /**
     * Holds the app user
     */
    @SerializedName("appUser")
    private SessionUser appUser;

    /**
     * Returns the instance of the app user
     *
     * @return the object containing the app user or null if none
     */
    public SessionUser getAppUser() {
        // This is null when the JSON has no "appUser" field.
        return appUser;
    }
}
