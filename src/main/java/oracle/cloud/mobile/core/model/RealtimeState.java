/*
 * Realtime settings decoded from JSON: a Realtime block, a Profile block and a FeatureToggle under
 * the key typing, each read through a getter and null when absent.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class RealtimeState implements Serializable {

    @SerializedName("realtime")
    private Realtime realtime;

    @SerializedName("profile")
    private Profile profile;

    @SerializedName("typing")
    private FeatureToggle typing;

    public Realtime getRealtime() {
        return realtime;
    }

    public Profile getProfile() {
        return profile;
    }

    public FeatureToggle getTyping() {
        return typing;
    }
}
