package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConversationPage implements Serializable {

    @SerializedName("conversation")
    private Conversation2 conversation;

    @SerializedName("messages")
    private List<Message2> messages;

    /**
     * Stays false when the JSON omits the key.
     */
    @SerializedName("hasPrevious")
    private boolean hasPrevious = false;

    public Conversation2 getConversation() {
        return conversation;
    }

    public List<Message2> getMessages() {
        return messages;
    }

    public boolean isHasPrevious() {
        return hasPrevious;
    }
}
