package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a retry policy
 */

public class RetryPolicy implements Serializable {
    /**
     * Holds the intervals
     */
    @SerializedName("intervals")
    private IntervalConfig intervals = new IntervalConfig();

    /**
     * Holds the backoff multiplier
     */
    @SerializedName("backoffMultiplier")
    private int backoffMultiplier = 2;

    /**
     * Holds the max retries number
     */
    @SerializedName("maxRetries")
    private int maxRetries = 5;

    /**
     * Return the backoff multiplier
     *
     * @return the multiplier
     */
    public int getBackoffMultiplier() {
        // The field initializer gives 2 when the JSON omits "backoffMultiplier".
        return backoffMultiplier;
    }

    /**
     * Returns the maximum number of retries
     *
     * @return the retry limit
     */
    public int getMaxRetries() {
        // The field initializer gives 5 when the JSON omits "maxRetries".
        return maxRetries;
    }

    /**
     * Return the aggressive retry interval
     *
     * @return the interval
     */
    public int getAggressiveInterval() {
        // A missing "intervals" key keeps the default config, giving 15. An explicit JSON null
        // instead makes this line throw NullPointerException.
        return intervals.getAggressive();
    }

    /**
     * Return the regular retry interval
     *
     * @return the interval
     */
    public int getRegularInterval() {
        // This is 60 by default, with the same null caveat as the aggressive interval.
        return intervals.getRegular();
    }
}
