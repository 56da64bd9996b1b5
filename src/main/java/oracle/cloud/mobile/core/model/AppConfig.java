/*
 * Top-level app configuration decoded from JSON: the app status, the platform base URL, a retry
 * policy and a list of integrations, each read through a getter.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class AppConfig implements Serializable {

    @SerializedName("app")
    private StatusResponse app;

    @SerializedName("baseUrl")
    private PlatformConfig baseUrl;

    @SerializedName("restRetryPolicy")
    private RetryPolicy restRetryPolicy;

    @SerializedName("integrations")
    private List<Integration> integrations;

    public StatusResponse getApp() {
        return app;
    }

    public PlatformConfig getBaseUrl() {
        return baseUrl;
    }

    public RetryPolicy getRestRetryPolicy() {
        return restRetryPolicy;
    }

    /**
     * Replaces a missing list with an empty mutable one stored in the field, so callers never get
     * null and anything they add is kept.
     */
    public List<Integration> getIntegrations() {
        if (this.integrations == null) {
            integrations = new ArrayList<>();
        }
        return integrations;
    }
}
