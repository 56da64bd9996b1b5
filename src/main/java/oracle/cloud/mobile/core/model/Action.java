/*
 * Holds one message action as read from and written to JSON, with each field bound to a fixed JSON
 * key and exposed through getters and setters. The copy constructor gives the new action its own
 * metadata map and copies the other values, which are strings or a long. equals compares only the
 * _id value, so two distinct actions that both lack an id are never equal.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.cloud.mobile.core.MessageAction;

@SuppressWarnings("unused")
public class Action implements Serializable, MessageAction {

    public Action() {
    }

    /**
     * other must not be null. metadata is copied shallowly: the new map holds the same value
     * objects as other's map, and a null map stays null.
     */
    public Action(Action other) {
        id = other.id;
        text = other.text;
        iconUrl = other.iconUrl;
        uri = other.uri;
        fallback = other.fallback;
        type = other.type;
        payload = other.payload;
        size = other.size;
        if (other.metadata != null) {
            metadata = new HashMap<>(other.metadata);
        }
        amount = other.amount;
        state = other.state;
        currency = other.currency;
    }

    @SerializedName("_id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("uri")
    private String uri;

    @SerializedName("fallback")
    private String fallback;

    @SerializedName("type")
    private String type;

    @SerializedName("payload")
    private String payload;

    @SerializedName("size")
    private String size;

    @SerializedName("metadata")
    private Map<String, Object> metadata;

    /**
     * Primitive, so an action whose JSON has no amount reads as 0.
     */
    @SerializedName("amount")
    private long amount;

    @SerializedName("state")
    private String state;

    @SerializedName("currency")
    private String currency;

    public String getId() {
        return id;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public String getText() {
        return text;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getAmount() {
        return amount;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCurrency() {
        return currency;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof Action)) return false;
        // An action with a null id equals only itself. Because the check uses instanceof, an
        // instance of a subclass with the same id also compares equal.
        return id != null && id.equals(((Action) otherObject).id);
    }

    public String getState() {
        return state;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPayload() {
        return payload;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public String getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }

    public String getFallback() {
        return fallback;
    }
}
