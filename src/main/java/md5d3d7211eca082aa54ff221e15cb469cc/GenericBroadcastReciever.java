/*
 * Receives Android broadcasts and hands each one to the managed
 * Bitaqati.Droid.Helpers.GenericBroadcastReciever. The static block registers onReceive's native
 * counterpart, the constructor activates the managed peer, and onReceive forwards to it.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class GenericBroadcastReciever
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.GenericBroadcastReciever, Bitaqati.Droid", GenericBroadcastReciever.class, __md_methods);
	}

	public GenericBroadcastReciever ()
	{
		super ();
		if (getClass () == GenericBroadcastReciever.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.GenericBroadcastReciever, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Runs on the thread the broadcast is delivered on and returns only when n_onReceive returns.
	 * context and intent are passed unchanged.
	 */
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
