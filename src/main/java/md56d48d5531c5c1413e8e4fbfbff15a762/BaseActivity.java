package md56d48d5531c5c1413e8e4fbfbff15a762;

/**
 * Java peer of the managed base of the app's activities. It overrides nothing, so its subclasses
 * inherit FragmentActivity's behaviour except where they forward a callback themselves.
 */
public class BaseActivity
	extends android.support.v4.app.FragmentActivity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Activities.BaseActivity, Bitaqati.Droid", BaseActivity.class, __md_methods);
	}

	public BaseActivity ()
	{
		super ();
		if (getClass () == BaseActivity.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Activities.BaseActivity, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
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
