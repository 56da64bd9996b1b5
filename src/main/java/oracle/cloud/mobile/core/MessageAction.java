package oracle.cloud.mobile.core;

/**
 * An action of a message, such as a button.
 */
public interface MessageAction {
}
