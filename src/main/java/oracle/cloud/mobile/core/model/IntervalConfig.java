package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Intervals information for the retry policy
 */

public class IntervalConfig implements Serializable {
    /**
     * Holds the regular interval
     */
    @SerializedName("regular")
    private int regular = 60;

    /**
     * Holds the aggressive interval
     */
    @SerializedName("aggressive")
    private int aggressive = 15;

    /**
     * Returns the regular interval
     *
     * @return the interval
     */
    public int getRegular() {
        // The initializer gives 60 when the JSON omits "regular", and the value is returned
        // unchanged.
        return regular;
    }

    /**
     * Returns the aggressive interval
     *
     * @return the interval
     */
    public int getAggressive() {
        // The initializer gives 15 when the JSON omits "aggressive", and the value is returned
        // unchanged.
        return aggressive;
    }
}
