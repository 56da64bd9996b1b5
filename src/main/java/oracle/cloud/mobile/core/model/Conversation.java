package oracle.cloud.mobile.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class Conversation implements Serializable {

    @SerializedName("_id")
    private String id;

    @SerializedName("messages")
    private List<Message> messages;

    @SerializedName("unreadCount")
    private int unreadCount;

    @SerializedName("appMakerLastRead")
    private Double appMakerLastRead;

    @SerializedName("hasPrevious")
    private boolean hasPrevious;

    public String getId() {
        return id;
    }

    public void setAppMakerLastRead(Double appMakerLastRead) {
        this.appMakerLastRead = appMakerLastRead;
    }

    /**
     * A null list is ignored and leaves the current messages in place.
     */
    public void setMessages(List<Message> messages) {
        if (messages != null) {
            this.messages = Collections.synchronizedList(messages);
        }
    }

    /**
     * Messages are matched with Message.equals, so messages without ids can match by type, author
     * and created time. Matches are updated in place and new messages are appended at the end,
     * unsorted. unreadCount and hasPrevious are not taken from the other conversation.
     */
    public void update(Conversation other) {
        id = other.id;

        if (messages != null && !messages.isEmpty() && other.messages != null && !other.messages.isEmpty()) {
            boolean replacing = true;
            for (Message message : other.messages) {
                if (messages.contains(message)) {
                    replacing = false;
                    break;
                }
            }

            // No message in common: take the other list and keep the current appMakerLastRead
            if (replacing) {
                messages = Collections.synchronizedList(other.messages);
                return;
            }

            // Iterating a synchronized list requires holding its lock.
            synchronized (other.getMessages()) {
                for (Message message : other.getMessages()) {
                    int n = messages.indexOf(message);
                    if (n >= 0) {
                        messages.get(n).copyFrom(message);
                    }
                    else {
                        messages.add(message);
                    }
                }
            }
        }
        else {
            // If either side is null or empty, the other list is taken as is, which can leave
            // messages null.
            messages = other.messages != null ? Collections.synchronizedList(other.messages) : null;
        }

        appMakerLastRead = other.appMakerLastRead;
    }

    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    /**
     * Never returns null; an empty synchronized list is created on first access.
     */
    public List<Message> getMessages() {
        if (messages == null) {
            messages = Collections.synchronizedList(new ArrayList<Message>());
        }
        return messages;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public Double getAppMakerLastRead() {
        return appMakerLastRead;
    }
}
