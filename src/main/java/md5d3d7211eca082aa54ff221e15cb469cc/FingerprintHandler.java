/*
 * Receives FingerprintManager authentication callbacks and passes each one to the managed
 * Bitaqati.Droid.Helpers.FingerprintHandler. The static block registers the four overridden
 * callbacks, and either constructor activates the managed peer. Each callback forwards its
 * arguments unchanged to a native n_ method without calling super, so no superclass behavior runs
 * for these four.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class FingerprintHandler
	extends android.hardware.fingerprint.FingerprintManager.AuthenticationCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry has three fields and no invoker type after the handler name. Help and error
		// share the descriptor (ILjava/lang/CharSequence;)V, which means an int code plus a text.
		__md_methods = 
			"n_onAuthenticationHelp:(ILjava/lang/CharSequence;)V:GetOnAuthenticationHelp_ILjava_lang_CharSequence_Handler\n" +
			"n_onAuthenticationError:(ILjava/lang/CharSequence;)V:GetOnAuthenticationError_ILjava_lang_CharSequence_Handler\n" +
			"n_onAuthenticationFailed:()V:GetOnAuthenticationFailedHandler\n" +
			"n_onAuthenticationSucceeded:(Landroid/hardware/fingerprint/FingerprintManager$AuthenticationResult;)V:GetOnAuthenticationSucceeded_Landroid_hardware_fingerprint_FingerprintManager_AuthenticationResult_Handler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.FingerprintHandler, Bitaqati.Droid", FingerprintHandler.class, __md_methods);
	}

	public FingerprintHandler ()
	{
		super ();
		if (getClass () == FingerprintHandler.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.FingerprintHandler, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The context is not handed to the superclass, which is built with its no-argument
	 * constructor. It reaches only the managed constructor, which is selected by the signature
	 * string Android.Content.Context, Mono.Android.
	 */
	public FingerprintHandler (android.content.Context context)
	{
		super ();
		if (getClass () == FingerprintHandler.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.FingerprintHandler, Bitaqati.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public void onAuthenticationHelp (int helpCode, java.lang.CharSequence helpString)
	{
		n_onAuthenticationHelp (helpCode, helpString);
	}

	private native void n_onAuthenticationHelp (int helpCode, java.lang.CharSequence helpString);


	/**
	 * errorCode and errorString pass through as given, and this method does not inspect the code.
	 */
	public void onAuthenticationError (int errorCode, java.lang.CharSequence errorString)
	{
		n_onAuthenticationError (errorCode, errorString);
	}

	private native void n_onAuthenticationError (int errorCode, java.lang.CharSequence errorString);


	public void onAuthenticationFailed ()
	{
		n_onAuthenticationFailed ();
	}

	private native void n_onAuthenticationFailed ();


	public void onAuthenticationSucceeded (android.hardware.fingerprint.FingerprintManager.AuthenticationResult result)
	{
		n_onAuthenticationSucceeded (result);
	}

	private native void n_onAuthenticationSucceeded (android.hardware.fingerprint.FingerprintManager.AuthenticationResult result);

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
