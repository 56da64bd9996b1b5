/*
 * Wrapper whose only content is the AppConfig found under the JSON key config.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ConfigResponse implements Serializable {

    @SerializedName("config")
    private AppConfig config;

    public AppConfig getConfig() {
        return config;
    }

}
