/*
 * Holds the single string found under the JSON key android, read through getAndroid.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PlatformConfig implements Serializable {
    @SerializedName("android")
    private String android;

    public String getAndroid() {
        return android;
    }
}
