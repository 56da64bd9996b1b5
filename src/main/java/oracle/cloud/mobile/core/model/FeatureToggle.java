package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a feature toggle
 */

public class FeatureToggle implements Serializable {
    /**
     * Holds the feature enabled/disabled state
     */
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Whether the feature is enabled
     *
     * @return true when enabled, false otherwise
     */
    public boolean getEnabled() {
        // This is false when the JSON omits "enabled", since the field has no initializer.
        return enabled;
    }
}
