/*
 * Backs a RecyclerView adapter with a managed implementation: the static block binds four native
 * methods to managed handlers, the constructor creates the managed peer, and each adapter callback
 * (item count, view type, holder creation and binding) is forwarded unchanged to its native
 * counterpart. RecyclerView drives the order, asking for counts and types before it creates and
 * binds holders.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class RecyclerViewAdaptor_1
	extends android.support.v7.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each line holds a native method name, its JNI signature and the managed handler getter,
	 * separated by colons; the trailing empty string lets every entry end in a newline.
	 */
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroid/support/v7/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroid/support/v7/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroid_support_v7_widget_RecyclerView_ViewHolder_IHandler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.RecyclerViewAdaptor`1, Bitaqati.Droid", RecyclerViewAdaptor_1.class, __md_methods);
	}


	public RecyclerViewAdaptor_1 ()
	{
		super ();
		// Only the exact type creates its managed peer; subclasses activate their own.
		if (getClass () == RecyclerViewAdaptor_1.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.RecyclerViewAdaptor`1, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The count comes straight from managed code; RecyclerView uses it to bound the positions
	 * later passed to getItemViewType and onBindViewHolder.
	 */
	@Override
	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public int getItemViewType (int position)
	{
		return n_getItemViewType (position);
	}

	private native int n_getItemViewType (int position);


	/**
	 * The holder returned here is the one RecyclerView later passes back to onBindViewHolder, so
	 * both managed handlers must agree on its type.
	 */
	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native android.support.v7.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	@Override
	public void onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position);

	/**
	 * Allocated on the first added reference and emptied, not discarded, by
	 * monodroidClearReferences; it accepts duplicates and null.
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
