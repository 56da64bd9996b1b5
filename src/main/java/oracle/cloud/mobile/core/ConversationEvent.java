package oracle.cloud.mobile.core;

/**
 * An event of the conversation, such as typing.
 */
public interface ConversationEvent {
}
