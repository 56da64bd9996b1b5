/*
 * An Exception subclass whose constructors each build the Java exception first. Then, for an
 * instance of exactly this class, each constructor activates the managed
 * Bitaqati.Droid.Helpers.FingerprintHandler+FingerprintException peer with the same arguments. No
 * methods are overridden, so message, cause and stack trace behave as in java.lang.Exception.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class FingerprintHandler_FingerprintException
	extends java.lang.Exception
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The table is empty because no methods are overridden, but registration still ties the
		// class to its managed type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.FingerprintHandler+FingerprintException, Bitaqati.Droid", FingerprintHandler_FingerprintException.class, __md_methods);
	}

	public FingerprintHandler_FingerprintException ()
	{
		super ();
		if (getClass () == FingerprintHandler_FingerprintException.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.FingerprintHandler+FingerprintException, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}

	public FingerprintHandler_FingerprintException (java.lang.String message)
	{
		super (message);
		if (getClass () == FingerprintHandler_FingerprintException.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.FingerprintHandler+FingerprintException, Bitaqati.Droid", "System.String, mscorlib", this, new java.lang.Object[] { message });
	}

	/**
	 * With two arguments, the signature string lists two managed types separated by a colon:
	 * System.String, mscorlib for message, then Java.Lang.Throwable, Mono.Android for cause. They
	 * appear in the same order as the Object array.
	 */
	public FingerprintHandler_FingerprintException (java.lang.String message, java.lang.Throwable cause)
	{
		super (message, cause);
		if (getClass () == FingerprintHandler_FingerprintException.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.FingerprintHandler+FingerprintException, Bitaqati.Droid", "System.String, mscorlib:Java.Lang.Throwable, Mono.Android", this, new java.lang.Object[] { message, cause });
	}

	public FingerprintHandler_FingerprintException (java.lang.Throwable cause)
	{
		super (cause);
		if (getClass () == FingerprintHandler_FingerprintException.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.FingerprintHandler+FingerprintException, Bitaqati.Droid", "Java.Lang.Throwable, Mono.Android", this, new java.lang.Object[] { cause });
	}

	/**
	 * The exception argument is not passed to super, so an instance built here returns null from
	 * getMessage and getCause on the Java side. Only the managed constructor receives the
	 * argument.
	 */
	public FingerprintHandler_FingerprintException (java.lang.Exception exception)
	{
		super ();
		if (getClass () == FingerprintHandler_FingerprintException.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.FingerprintHandler+FingerprintException, Bitaqati.Droid", "Java.Lang.Exception, Mono.Android", this, new java.lang.Object[] { exception });
	}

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
