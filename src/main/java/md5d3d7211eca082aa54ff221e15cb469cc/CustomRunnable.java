/*
 * Lets Java code that expects a Runnable run managed code: the static block registers run's native
 * counterpart, the constructor activates the managed Bitaqati.Droid.Helpers.CustomRunnable peer,
 * and run forwards to n_run.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class CustomRunnable
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		java.lang.Runnable
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_run:()V:GetRunHandler:Java.Lang.IRunnableInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.CustomRunnable, Bitaqati.Droid", CustomRunnable.class, __md_methods);
	}

	public CustomRunnable ()
	{
		super ();
		if (getClass () == CustomRunnable.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.CustomRunnable, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * n_run executes on whatever thread calls run, because this method schedules nothing of its
	 * own.
	 */
	public void run ()
	{
		n_run ();
	}

	private native void n_run ();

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
