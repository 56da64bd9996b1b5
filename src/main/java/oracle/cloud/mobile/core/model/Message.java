/*
 * Chat message model read from and written to JSON; status and created are kept only on the device
 * through LocalOnly. Matching works in two modes: when both messages have an _id, they match by id
 * alone; otherwise they match by type and authorId, and by coordinates and created where both
 * sides set them. hashCode uses only type and authorId. copyFrom overwrites the fields that come
 * from the server while keeping a local message's status and created. compareTo orders messages by
 * received time.
 */
package oracle.cloud.mobile.core.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.cloud.mobile.core.annotation.LocalOnly;
import oracle.cloud.mobile.core.util.StringUtils;

public class Message implements Serializable, Comparable {

    public Message() {
    }

    /**
     * other must not be null. metadata gets a new map holding the same values, coordinates get a
     * new Coordinates, and each action is copied with Action's copy constructor. actions is never
     * null afterwards, even when other's list was null.
     */
    public Message(Message other) {
        id = other.id;
        name = other.name;
        role = other.role;
        text = other.text;
        textFallback = other.textFallback;
        type = other.type;
        ruleId = other.ruleId;
        payload = other.payload;
        if (other.metadata != null) {
            metadata = new HashMap<>(other.metadata);
        }
        received = other.received;
        authorId = other.authorId;
        mediaUrl = other.mediaUrl;
        avatarUrl = other.avatarUrl;
        if (other.coordinates != null) {
            coordinates = new Coordinates(other.coordinates.getLat(), other.coordinates.getLng());
        }
        this.actions = new ArrayList<>();
        if (other.actions != null) {
            for (Action action : other.actions) {
                this.actions.add(new Action(action));
            }
        }
        status = other.status;
        created = other.created;
    }

    public enum MessageStatus {
        Unsent, SendingFailed, Sent, StatusUnread, StatusNotificationShown, StatusRead
    }

    @SerializedName("_id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("role")
    private String role;

    @SerializedName("text")
    private String text;

    @SerializedName("textFallback")
    private String textFallback;

    @SerializedName("type")
    private String type;

    @SerializedName("ruleId")
    private String ruleId;

    @SerializedName("payload")
    private String payload;

    @SerializedName("metadata")
    private Map<String, Object> metadata;

    /**
     * Stored as a Double; compareReceived cuts off the fraction before comparing.
     */
    @SerializedName("received")
    private Double received;

    @SerializedName("authorId")
    private String authorId;

    @SerializedName("mediaUrl")
    private String mediaUrl;

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("coordinates")
    private Coordinates coordinates;

    @SerializedName("actions")
    private List<Action> actions;

    /**
     * GsonMarshaller leaves status out of outgoing JSON, but it is still read when present.
     * PlainGsonMarshaller reads and writes it like any other field.
     */
    @SerializedName("status")
    @LocalOnly
    private MessageStatus status;

    /**
     * Local creation time; equals uses it to tell apart id-less messages that share a type and
     * author.
     */
    @SerializedName("created")
    @LocalOnly
    private Double created;

    public String getId() {
        return id;
    }

    public void setCreated(Double created) {
        this.created = created;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    /**
     * Copies every field except status and created, so a local message updated from its server
     * copy keeps its local send state and time. Unlike the copy constructor, it shares metadata,
     * coordinates and actions with other instead of copying them.
     */
    public void copyFrom(Message other) {
        id = other.id;
        name = other.name;
        role = other.role;
        text = other.text;
        textFallback = other.textFallback;
        type = other.type;
        ruleId = other.ruleId;
        payload = other.payload;
        metadata = other.metadata;
        received = other.received;
        authorId = other.authorId;
        mediaUrl = other.mediaUrl;
        avatarUrl = other.avatarUrl;
        coordinates = other.coordinates;
        actions = other.actions;
    }

    /**
     * Nulls sort first: a message without a received time is less than one that has it, and two
     * nulls are equal. Otherwise both times are cut to long and the difference is cast to int. For
     * example, 12.9 against 12.1 gives 12 - 12 = 0, so differences below one unit compare as
     * equal.
     */
    public int compareReceived(@NonNull Message otherMessage) {
        if (otherMessage.getReceived() == null && received == null) {
            return 0;
        } else if (otherMessage.getReceived() == null) {
            return 1;
        } else if (received == null) {
            return -1;
        }
        return (int) (received.longValue() - otherMessage.getReceived().longValue());
    }

    /**
     * Creates and stores an empty list on first call, so actions added by callers are kept.
     */
    public List<Action> getActions() {
        if (actions == null) {
            actions = new ArrayList<>();
        }
        return actions;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Raw Comparable; any argument that is not a Message throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object otherObject) {
        return compareReceived((Message) otherObject);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setTextFallback(String textFallback) {
        this.textFallback = textFallback;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (otherObject == null || getClass() != otherObject.getClass()) return false;

        Message otherMessage = (Message)otherObject;

        // An id on both sides decides alone. If only one side has an id, matching falls through to
        // the field checks below, so a message created locally without an id can still match its
        // server copy.
        if (id != null && otherMessage.id != null) {
            return id.equals(otherMessage.id);
        }
        else if (!StringUtils.isEqual(type, otherMessage.type)) {
            return false;
        }
        else {
            // Coordinates only count against a match when both sides have them; a missing value on
            // either side is not evidence of a different message.
            if (coordinates != null && otherMessage.coordinates != null && !coordinates.equals(otherMessage.coordinates)) {
                return false;
            }
            // authorId must always agree, as judged by StringUtils.isEqual.
            if (!StringUtils.isEqual(authorId, otherMessage.authorId)) {
                return false;
            }
            // Like coordinates, created only rules out a match when both values are set and
            // differ.
            if (created != null && otherMessage.created != null && !created.equals(otherMessage.created)) {
                return false;
            }
            return true;
        }
    }

    public String getName() {
        return name;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getText() {
        return text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTextFallback() {
        return textFallback;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Built from type and authorId, which a message without an id must share with its server copy;
     * the id is left out, so both hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, authorId);
    }

    public Double getReceived() {
        return received;
    }

    public String getPayload() {
        return payload;
    }

    public String getType() {
        return type;
    }

    public MessageStatus getStatus() {
        // An unset status becomes StatusUnread and is stored, so later reads and serialization see
        // that value.
        if (status == null) {
            status = MessageStatus.StatusUnread;
        }
        return status;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public String getRole() {
        return role;
    }

    public Coordinates getCoordinates() {
        // Never returns null: an empty Coordinates is stored on the first call. From then on,
        // equals compares this empty value against the other message's coordinates, and
        // serialization includes an empty coordinates object.
        if (coordinates == null) {
            coordinates = new Coordinates();
        }
        return coordinates;
    }

    public Double getCreated() {
        return created;
    }
}
