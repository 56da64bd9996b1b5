package oracle.cloud.mobile.core;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Map;

import oracle.cloud.mobile.core.model.Message2;

/**
 * A message as handed to the app, wrapping the SDK's model message and, for an image message, the
 * image to send.
 */
public class Message implements Serializable {
    private final Message2 message;

    /**
     * Not serialized; only kept while the image is sent.
     */
    private final transient Bitmap image;

    public Message(Message2 message) {
        this(message, null);
    }

    public Message(Message2 message, Bitmap image) {
        this.message = message;
        this.image = image;
    }

    /**
     * Returns the image to send.
     *
     * @return the image, or null
     */
    public Bitmap getImage() {
        return image;
    }

    /**
     * Returns the metadata of the wrapped message.
     *
     * @return the metadata, or null
     */
    public Map<String, Object> getMetadata() {
        return message.getMetadata();
    }
}
