/*
 * Wraps a RecyclerView view holder whose behavior lives in a managed type; it overrides no
 * callbacks and only creates the managed peer with the item view, while keeping strong references
 * handed to it by the runtime.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class RecyclerViewHolder
	extends android.support.v7.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the type with the Mono runtime.
	static {
		// Empty because the holder overrides no Java methods; registration still maps this class
		// to its managed type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.RecyclerViewHolder, Bitaqati.Droid", RecyclerViewHolder.class, __md_methods);
	}


	public RecyclerViewHolder (android.view.View view)
	{
		super (view);
		// Only the exact type creates its managed peer; subclasses activate their own.
		if (getClass () == RecyclerViewHolder.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.RecyclerViewHolder, Bitaqati.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	/**
	 * Holds strong references so the objects stay reachable as long as this holder does; created
	 * only when the first one is added.
	 */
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
