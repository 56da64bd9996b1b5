/*
 * Supplies pages to a fragment pager from managed code: the page count, the fragment for each
 * position and each page's title all come from natives bound in the static block. The fragment
 * manager goes both to the Java base, which attaches and detaches the fragments, and to the
 * managed peer as its activation argument.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class TabAdapter
	extends android.support.v4.app.FragmentPagerAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItem:(I)Landroid/support/v4/app/Fragment;:GetGetItem_IHandler\n" +
			"n_getPageTitle:(I)Ljava/lang/CharSequence;:GetGetPageTitle_IHandler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.TabAdapter, Bitaqati.Droid", TabAdapter.class, __md_methods);
	}


	public TabAdapter (android.support.v4.app.FragmentManager manager)
	{
		super (manager);
		// Only the exact type creates its managed peer; subclasses activate their own.
		if (getClass () == TabAdapter.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.TabAdapter, Bitaqati.Droid", "Android.Support.V4.App.FragmentManager, Xamarin.Android.Support.Fragment", this, new java.lang.Object[] { manager });
	}


	/**
	 * Positions later passed to getItem and getPageTitle lie from 0 to this count minus one.
	 */
	@Override
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	/**
	 * The base class calls this only when no fragment for that position is already attached, so
	 * each call means a new fragment is needed.
	 */
	@Override
	public android.support.v4.app.Fragment getItem (int position)
	{
		return n_getItem (position);
	}

	private native android.support.v4.app.Fragment n_getItem (int position);


	/**
	 * The title is returned as given; a null result is passed on to the pager unchanged.
	 */
	@Override
	public java.lang.CharSequence getPageTitle (int position)
	{
		return n_getPageTitle (position);
	}

	private native java.lang.CharSequence n_getPageTitle (int position);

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
