package oracle.cloud.mobile.core;

import java.util.List;

/**
 * A conversation between the app user and the bots.
 */
public class Conversation {

    /**
     * Receives the conversation's events. The app implements it.
     */
    public interface Delegate {
        void onBotsConnectionStatusChanged(BotsConnectionStatus status);

        void onBotsHidden();

        void onBotsShown();

        void onCardSummaryLoaded(CardSummary summary);

        void onConversationEventReceived(ConversationEvent event);

        void onInitializationStatusChanged(InitializationStatus status);

        void onLoginComplete(LoginResult result);

        void onLogoutComplete(LogoutResult result);

        void onMessageSent(Message message, MessageUploadStatus status);

        void onMessagesReceived(Conversation conversation, List messages);

        void onMessagesReset(Conversation conversation, List messages);

        void onPaymentProcessed(MessageAction action, PaymentStatus status);

        void onUnreadCountChanged(Conversation conversation, int count);

        /**
         * Whether the SDK triggers the action itself.
         *
         * @param action the action
         * @return true to let the SDK trigger it
         */
        boolean shouldTriggerAction(MessageAction action);
    }
}
