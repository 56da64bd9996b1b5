/*
 * One page of conversation data from JSON: the conversation, a separate messages list, and whether
 * earlier messages exist.
 */
package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConversationPage implements Serializable {

    @SerializedName("conversation")
    private Conversation conversation;

    @SerializedName("messages")
    private List<Message> messages;

    /**
     * Reads as false when the JSON has no hasPrevious key.
     */
    @SerializedName("hasPrevious")
    private boolean hasPrevious = false;

    public Conversation getConversation() {
        return conversation;
    }

    /**
     * May be null; unlike Conversation.getMessages, no empty list is created here.
     */
    public List<Message> getMessages() {
        return messages;
    }

    public boolean isHasPrevious() {
        return hasPrevious;
    }
}
