package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Configuration for periodic uploads.
 */
public class UploadConfig implements Serializable {
    /**
     * Holds a flag indicating whether the feature is enabled.
     */
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Holds the upload interval.
     */
    @SerializedName("uploadInterval")
    private int uploadInterval;

    /**
     * Whether the feature is enabled.
     *
     * @return the flag
     */
    public boolean getEnabled() {
        // This is false when the JSON omits "enabled", since the field has no initializer.
        return enabled;
    }

    /**
     * Get the upload interval
     *
     * @return the interval between uploads
     */
    public int getUploadInterval() {
        // This is 0 when the JSON omits "uploadInterval", so callers should guard against a zero
        // interval.
        return uploadInterval;
    }
}
