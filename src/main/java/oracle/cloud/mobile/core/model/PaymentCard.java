/*
 * Summary of a stored payment card decoded from JSON: the last4 and brand strings, each read
 * through a getter.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import oracle.cloud.mobile.core.CardSummary;

public class PaymentCard implements Serializable, CardSummary {

    @SerializedName("last4")
    private String last4;

    @SerializedName("brand")
    private String brand;

    public String getLast4() {
        return last4;
    }

    public String getBrand() {
        return brand;
    }
}
