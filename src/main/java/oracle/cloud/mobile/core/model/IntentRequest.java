package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Represents a payload carrying an intent and its client parameters
 * on top of the user information.
 */
public class IntentRequest extends User implements Serializable {
    /**
     * Holds the intent
     */
    @SerializedName("intent")
    private String intent;

    /**
     * Holds the parameters for the intent
     */
    @SerializedName("client")
    private Map<String, Object> client;

    /**
     * Construct the payload
     *
     * @param userSdk the object containing meta information
     */
    public IntentRequest(User userSdk) {
        // A null user is tolerated and leaves the payload with only its intent and client fields.
        if (userSdk != null) {
            this.copyFrom(userSdk);
            // The user id is copied on its own here, so it is set no matter what copyFrom carries
            // over.
            this.setUserId(userSdk.getUserId());
        }
    }

    /**
     * Holds all the intent related parameters
     *
     * @param map the intent related parameters
     */
    public void mergeProperties(Map<String, Object> map) {
        // This replaces any earlier map rather than merging into it. The caller's map is kept by
        // reference, so later changes to it show up in the payload.
        this.client = map;
    }

    /**
     * Allows to set a custom intent
     *
     * @param intent the intent
     */
    public void setIntent(String intent) {
        this.intent = intent;
    }
}
