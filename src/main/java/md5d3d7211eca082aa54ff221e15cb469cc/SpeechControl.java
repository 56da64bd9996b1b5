/*
 * Receives the text-to-speech engine's initialization result and forwards the status code to a
 * managed implementation. Either constructor builds the Java object first and then, for this exact
 * class, creates the managed peer, passing the context when one is given.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class SpeechControl
	implements
		mono.android.IGCUserPeer,
		android.speech.tts.TextToSpeech.OnInitListener
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		// Unlike the other entries, this one carries a fourth field naming the managed invoker
		// type for the listener interface the callback belongs to.
		__md_methods = 
			"n_onInit:(I)V:GetOnInit_IHandler:Android.Speech.Tts.TextToSpeech/IOnInitListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.SpeechControl, Bitaqati.Droid", SpeechControl.class, __md_methods);
	}


	public SpeechControl ()
	{
		super ();
		// Only the exact type creates its managed peer; subclasses activate their own.
		if (getClass () == SpeechControl.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.SpeechControl, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	public SpeechControl (android.content.Context context)
	{
		super ();
		// Passes the context as the single activation argument, matching the parameter type named
		// in the signature string.
		if (getClass () == SpeechControl.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.SpeechControl, Bitaqati.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	/**
	 * The status is passed through unchanged; telling success from error is left to managed code.
	 */
	@Override
	public void onInit (int status)
	{
		n_onInit (status);
	}

	private native void n_onInit (int status);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
