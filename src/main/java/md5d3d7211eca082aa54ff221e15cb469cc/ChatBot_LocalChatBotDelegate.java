/*
 * Bridges the chat SDK's Conversation.Delegate callbacks from Java into the managed type
 * Bitaqati.Droid.Helpers.ChatBot+LocalChatBotDelegate. The static initializer registers the class
 * and its method table with mono.android.Runtime, and the constructor asks TypeManager to create
 * the matching managed object. Each interface method then hands its arguments unchanged to a
 * private native n_ counterpart that is bound to managed code. Java runs static initialization
 * before any constructor, so registration is always done before a callback can arrive. The refList
 * methods let the runtime hold Java objects alive through this instance.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class ChatBot_LocalChatBotDelegate
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		oracle.cloud.mobile.core.Conversation.Delegate
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBotsConnectionStatusChanged:(Loracle/cloud/mobile/core/BotsConnectionStatus;)V:GetOnBotsConnectionStatusChanged_Loracle_cloud_mobile_core_BotsConnectionStatus_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onBotsHidden:()V:GetOnBotsHiddenHandler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onBotsShown:()V:GetOnBotsShownHandler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onCardSummaryLoaded:(Loracle/cloud/mobile/core/CardSummary;)V:GetOnCardSummaryLoaded_Loracle_cloud_mobile_core_CardSummary_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onConversationEventReceived:(Loracle/cloud/mobile/core/ConversationEvent;)V:GetOnConversationEventReceived_Loracle_cloud_mobile_core_ConversationEvent_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onInitializationStatusChanged:(Loracle/cloud/mobile/core/InitializationStatus;)V:GetOnInitializationStatusChanged_Loracle_cloud_mobile_core_InitializationStatus_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onLoginComplete:(Loracle/cloud/mobile/core/LoginResult;)V:GetOnLoginComplete_Loracle_cloud_mobile_core_LoginResult_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onLogoutComplete:(Loracle/cloud/mobile/core/LogoutResult;)V:GetOnLogoutComplete_Loracle_cloud_mobile_core_LogoutResult_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onMessageSent:(Loracle/cloud/mobile/core/Message;Loracle/cloud/mobile/core/MessageUploadStatus;)V:GetOnMessageSent_Loracle_cloud_mobile_core_Message_Loracle_cloud_mobile_core_MessageUploadStatus_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onMessagesReceived:(Loracle/cloud/mobile/core/Conversation;Ljava/util/List;)V:GetOnMessagesReceived_Loracle_cloud_mobile_core_Conversation_Ljava_util_List_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onMessagesReset:(Loracle/cloud/mobile/core/Conversation;Ljava/util/List;)V:GetOnMessagesReset_Loracle_cloud_mobile_core_Conversation_Ljava_util_List_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onPaymentProcessed:(Loracle/cloud/mobile/core/MessageAction;Loracle/cloud/mobile/core/PaymentStatus;)V:GetOnPaymentProcessed_Loracle_cloud_mobile_core_MessageAction_Loracle_cloud_mobile_core_PaymentStatus_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_onUnreadCountChanged:(Loracle/cloud/mobile/core/Conversation;I)V:GetOnUnreadCountChanged_Loracle_cloud_mobile_core_Conversation_IHandler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"n_shouldTriggerAction:(Loracle/cloud/mobile/core/MessageAction;)Z:GetShouldTriggerAction_Loracle_cloud_mobile_core_MessageAction_Handler:Oracle.Cloud.Mobile.Core.Conversation/IDelegateInvoker, ChatBotSdkBinding\n" +
			"";
		// Ties the entries above to the managed type named in the first argument. The constructor
		// repeats the same type-and-assembly string, so both must stay identical.
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.ChatBot+LocalChatBotDelegate, Bitaqati.Droid", ChatBot_LocalChatBotDelegate.class, __md_methods);
	}

	public ChatBot_LocalChatBotDelegate ()
	{
		super ();
		// Activation runs only for an instance of exactly this class, so a Java subclass does not
		// create a managed peer through this constructor. The empty signature string selects the
		// managed parameterless constructor, and the empty array supplies its arguments.
		if (getClass () == ChatBot_LocalChatBotDelegate.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.ChatBot+LocalChatBotDelegate, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * This callback and every one below forward their arguments unchanged to the matching native
	 * method and add no checks, so null values reach the managed handler as they are.
	 */
	public void onBotsConnectionStatusChanged (oracle.cloud.mobile.core.BotsConnectionStatus status)
	{
		n_onBotsConnectionStatusChanged (status);
	}

	private native void n_onBotsConnectionStatusChanged (oracle.cloud.mobile.core.BotsConnectionStatus status);


	public void onBotsHidden ()
	{
		n_onBotsHidden ();
	}

	private native void n_onBotsHidden ();


	public void onBotsShown ()
	{
		n_onBotsShown ();
	}

	private native void n_onBotsShown ();


	public void onCardSummaryLoaded (oracle.cloud.mobile.core.CardSummary summary)
	{
		n_onCardSummaryLoaded (summary);
	}

	private native void n_onCardSummaryLoaded (oracle.cloud.mobile.core.CardSummary summary);


	public void onConversationEventReceived (oracle.cloud.mobile.core.ConversationEvent event)
	{
		n_onConversationEventReceived (event);
	}

	private native void n_onConversationEventReceived (oracle.cloud.mobile.core.ConversationEvent event);


	public void onInitializationStatusChanged (oracle.cloud.mobile.core.InitializationStatus status)
	{
		n_onInitializationStatusChanged (status);
	}

	private native void n_onInitializationStatusChanged (oracle.cloud.mobile.core.InitializationStatus status);


	public void onLoginComplete (oracle.cloud.mobile.core.LoginResult result)
	{
		n_onLoginComplete (result);
	}

	private native void n_onLoginComplete (oracle.cloud.mobile.core.LoginResult result);


	public void onLogoutComplete (oracle.cloud.mobile.core.LogoutResult result)
	{
		n_onLogoutComplete (result);
	}

	private native void n_onLogoutComplete (oracle.cloud.mobile.core.LogoutResult result);


	public void onMessageSent (oracle.cloud.mobile.core.Message message, oracle.cloud.mobile.core.MessageUploadStatus status)
	{
		n_onMessageSent (message, status);
	}

	private native void n_onMessageSent (oracle.cloud.mobile.core.Message message, oracle.cloud.mobile.core.MessageUploadStatus status);


	/**
	 * onMessagesReceived and onMessagesReset both pass the raw java.util.List, and its element
	 * type is not checked on this side.
	 */
	public void onMessagesReceived (oracle.cloud.mobile.core.Conversation conversation, java.util.List messages)
	{
		n_onMessagesReceived (conversation, messages);
	}

	private native void n_onMessagesReceived (oracle.cloud.mobile.core.Conversation conversation, java.util.List messages);


	public void onMessagesReset (oracle.cloud.mobile.core.Conversation conversation, java.util.List messages)
	{
		n_onMessagesReset (conversation, messages);
	}

	private native void n_onMessagesReset (oracle.cloud.mobile.core.Conversation conversation, java.util.List messages);


	public void onPaymentProcessed (oracle.cloud.mobile.core.MessageAction action, oracle.cloud.mobile.core.PaymentStatus status)
	{
		n_onPaymentProcessed (action, status);
	}

	private native void n_onPaymentProcessed (oracle.cloud.mobile.core.MessageAction action, oracle.cloud.mobile.core.PaymentStatus status);


	public void onUnreadCountChanged (oracle.cloud.mobile.core.Conversation conversation, int count)
	{
		n_onUnreadCountChanged (conversation, count);
	}

	private native void n_onUnreadCountChanged (oracle.cloud.mobile.core.Conversation conversation, int count);


	/**
	 * This is the only callback with a result: the boolean that the managed handler returns goes
	 * back to the caller unchanged.
	 */
	public boolean shouldTriggerAction (oracle.cloud.mobile.core.MessageAction action)
	{
		return n_shouldTriggerAction (action);
	}

	private native boolean n_shouldTriggerAction (oracle.cloud.mobile.core.MessageAction action);

	/**
	 * Holds strong references from this Java object to others and is created on first use, so
	 * those objects stay reachable as long as this one is.
	 */
	private java.util.ArrayList refList;
	/**
	 * Appends without checking for duplicates or null, so an object added twice is held twice.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated, and does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
