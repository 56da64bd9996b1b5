package oracle.cloud.mobile.core;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Map;

/**
 * A message as handed to the app, wrapping the SDK's model message and, for an image message, the
 * image to send.
 */
public class Message implements Serializable {
    private final oracle.cloud.mobile.core.model.Message message;

    /**
     * Not serialized; only kept while the image is sent.
     */
    private final transient Bitmap image;

    public Message(oracle.cloud.mobile.core.model.Message message) {
        this(message, null);
    }

    public Message(oracle.cloud.mobile.core.model.Message message, Bitmap image) {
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
