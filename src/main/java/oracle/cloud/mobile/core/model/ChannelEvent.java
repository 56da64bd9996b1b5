/*
 * Event read from JSON, with a role, a type and a Sender under data, plus a sortKey that is kept
 * only on the device.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import oracle.cloud.mobile.core.ConversationEvent;
import oracle.cloud.mobile.core.annotation.LocalOnly;

public class ChannelEvent implements Serializable, ConversationEvent {

    @SerializedName("role")
    private String role;

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private Sender data;

    /**
     * Has no SerializedName, so its JSON key is sortKey. LocalOnly keeps GsonMarshaller from
     * writing it, but it is still read when incoming JSON contains that key.
     */
    @LocalOnly
    private Double sortKey;

    public String getRole() {
        return role;
    }

    public void setSortKey(Double sortKey) {
        this.sortKey = sortKey;
    }

    public void setData(Sender data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Sender getData() {
        return data;
    }

    public Double getSortKey() {
        return sortKey;
    }
}
