package oracle.cloud.mobile.core;

/**
 * The result of sending a message.
 */
public class MessageUploadStatus {
}
