package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds a message together with its conversation
 */
public class ConversationPayload implements Serializable {

    /**
     * Message
     */
    @SerializedName("message")
    private Message message;

    /**
     * Conversation descriptor
     */
    @SerializedName("conversation")
    private Conversation conversation;

    /**
     * Get the underlying message
     *
     * @return the object containing information about the message
     */
    public Message getMessage() {
        // This is null when the JSON had no "message" field, because Gson leaves absent fields
        // unset.
        return message;
    }

    /**
     * Get the underlying conversation
     *
     * @return the object containing information about the conversation
     */
    public Conversation getConversation() {
        // This is null when the JSON had no "conversation" field.
        return conversation;
    }
}
