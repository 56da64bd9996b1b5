package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wraps a card
 */
public class CardPayload implements Serializable {
    /**
     * Holds the card
     */
    @SerializedName("card")
    private PaymentCard card;

    /**
     * Returns the card
     *
     * @return the card if present
     */
    public PaymentCard getCard() {
        // This is null when the JSON has no "card" field.
        return card;
    }

}
