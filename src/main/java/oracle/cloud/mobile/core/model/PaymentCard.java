package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentCard implements Serializable {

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
