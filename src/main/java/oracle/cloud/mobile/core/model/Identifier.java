package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Identifies an object by id
 */

public class Identifier implements Serializable {
    /**
     * Holds the id
     */
    @SerializedName("id")
    private String id;

    /**
     * Returns the id
     *
     * @return the id
     */
    public String getId() {
        // This is null when the JSON has no "id" field.
        return id;
    }
}
