/*
 * A RecyclerView scroll listener that forwards every onScrolled call to the managed
 * Bitaqati.Droid.Helpers.OnScrollPager. onScrollStateChanged is not overridden and keeps the
 * superclass behavior. Either constructor activates the managed peer.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class OnScrollPager
	extends android.support.v7.widget.RecyclerView.OnScrollListener
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onScrolled:(Landroid/support/v7/widget/RecyclerView;II)V:GetOnScrolled_Landroid_support_v7_widget_RecyclerView_IIHandler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.OnScrollPager, Bitaqati.Droid", OnScrollPager.class, __md_methods);
	}

	public OnScrollPager ()
	{
		super ();
		if (getClass () == OnScrollPager.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.OnScrollPager, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The RecyclerView reaches only the managed constructor, which is matched by its type name in
	 * the Xamarin.Android.Support.v7.RecyclerView assembly. Nothing on the Java side attaches the
	 * listener to that view.
	 */
	public OnScrollPager (android.support.v7.widget.RecyclerView recyclerView)
	{
		super ();
		if (getClass () == OnScrollPager.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.OnScrollPager, Bitaqati.Droid", "Android.Support.V7.Widget.RecyclerView, Xamarin.Android.Support.v7.RecyclerView", this, new java.lang.Object[] { recyclerView });
	}


	/**
	 * dx and dy are the scroll deltas in pixels and are passed unchanged. Both are 0 when the call
	 * follows a layout pass rather than a scroll.
	 */
	public void onScrolled (android.support.v7.widget.RecyclerView recyclerView, int dx, int dy)
	{
		n_onScrolled (recyclerView, dx, dy);
	}

	private native void n_onScrolled (android.support.v7.widget.RecyclerView recyclerView, int dx, int dy);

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
