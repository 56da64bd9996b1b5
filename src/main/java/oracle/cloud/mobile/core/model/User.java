/*
 * User profile read from and written to JSON, plus a local modified flag that is left out of
 * outgoing JSON. There are two ways to take in another User. copyFrom overwrites every serialized
 * field, nulls included, and shares the other user's properties map. mergeFrom takes only the
 * non-null name, email and signup values and merges properties key by key. getProperties and
 * getModified never return null, because they store a default on first call.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.cloud.mobile.core.annotation.LocalOnly;
import oracle.cloud.mobile.core.util.StringUtils;

@SuppressWarnings("SameParameterValue")
public class User implements Serializable {
    @SerializedName("_id")
    private String id;

    @SerializedName("userId")
    private String userId;

    @SerializedName("givenName")
    private String givenName;

    @SerializedName("surname")
    private String surname;

    @SerializedName("email")
    private String email;

    @SerializedName("signedUpAt")
    private String signedUpAt;

    @SerializedName("properties")
    private Map<String, Object> properties;

    /**
     * Primitive booleans read as false when the key is absent from JSON.
     */
    @SerializedName("conversationStarted")
    private boolean conversationStarted;

    @SerializedName("hasPaymentInfo")
    private boolean hasPaymentInfo;

    /**
     * GsonMarshaller does not write this flag. It stays null until it is set or first read through
     * getModified.
     */
    @SerializedName("modified")
    @LocalOnly
    private Boolean modified;

    /**
     * Builds a new map from the current entries and then the incoming ones, skipping null values
     * on both sides, so incoming keys win and a null never clears a key. Example: current {a=1,
     * b=2} and incoming {b=3, c=null} give {a=1, b=3}. Because the field gets a new map, maps
     * handed out earlier by getProperties no longer reflect this user.
     */
    private void mergeProperties(Map<String, Object> properties) {
        Map<String, Object> merged = new HashMap<>();

        if (this.properties != null) {
            for (Map.Entry<String, Object> e : this.properties.entrySet()) {
                String k = e.getKey();
                Object v = e.getValue();

                if (v != null) {
                    merged.put(k, v);
                }
            }
        }

        if (properties != null) {
            for (Map.Entry<String, Object> e : properties.entrySet()) {
                String k = e.getKey();
                Object v = e.getValue();

                if (v != null) {
                    merged.put(k, v);
                }
            }
        }

        this.properties = merged;
    }

    public String getId() {
        return id;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * modified is not copied. The properties map is shared afterwards, so a change made through
     * either user shows in both.
     */
    public void copyFrom(User other) {
        id = other.id;
        userId = other.userId;
        givenName = other.givenName;
        surname = other.surname;
        email = other.email;
        signedUpAt = other.signedUpAt;
        properties = other.properties;
        conversationStarted = other.conversationStarted;
        hasPaymentInfo = other.hasPaymentInfo;
    }

    public void setConversationStarted(boolean conversationStarted) {
        this.conversationStarted = conversationStarted;
    }

    public String getEncodedId() {
        // A null id is passed to StringUtils.encode as an empty string.
        return StringUtils.encode(id == null ? "" : id);
    }

    public void setGivenName(String name) {
        this.givenName = name;
    }

    /**
     * other must not be null. Each field changes only when other's value is non-null and differs.
     * id, userId, conversationStarted, hasPaymentInfo and modified are left as they are.
     */
    public void mergeFrom(User other) {
        if (other.givenName != null && !StringUtils.isEqual(this.givenName, other.givenName)) {
            this.givenName = other.givenName;
        }
        if (other.surname != null && !StringUtils.isEqual(this.surname, other.surname)) {
            this.surname = other.surname;
        }
        if (other.email != null && !StringUtils.isEqual(this.email, other.email)) {
            this.email = other.email;
        }
        if (other.signedUpAt != null && !StringUtils.isEqual(this.signedUpAt, other.signedUpAt)) {
            this.signedUpAt = other.signedUpAt;
        }
        this.mergeProperties(other.properties);
    }

    public void setHasPaymentInfo(boolean hasPaymentInfo) {
        this.hasPaymentInfo = hasPaymentInfo;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSurname() {
        return surname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setSignedUpAt(String signedUpAt) {
        this.signedUpAt = signedUpAt;
    }

    public String getSignedUpAt() {
        return signedUpAt;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public boolean isConversationStarted() {
        return conversationStarted;
    }

    public Map<String, Object> getProperties() {
        // Creates and stores an empty map when none is set, so entries callers add are kept until
        // mergeFrom or copyFrom replaces the map.
        if (properties == null) {
            properties = new HashMap<>();
        }
        return properties;
    }

    public Boolean getModified() {
        // An unset flag is stored as false and returned.
        if (modified == null) {
            modified = false;
        }
        return modified;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasPaymentInfo() {
        return hasPaymentInfo;
    }
}
