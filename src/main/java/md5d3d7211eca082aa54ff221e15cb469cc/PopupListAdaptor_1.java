/*
 * A BaseAdapter whose getItem, getCount, getItemId and getView each forward to a native method
 * bound to the managed Bitaqati.Droid.Helpers.PopupListAdaptor`1. The list uses getCount to bound
 * positions from 0 to count minus one, then asks getView for each visible position.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class PopupListAdaptor_1
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n" +
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.PopupListAdaptor`1, Bitaqati.Droid", PopupListAdaptor_1.class, __md_methods);
	}

	public PopupListAdaptor_1 ()
	{
		super ();
		if (getClass () == PopupListAdaptor_1.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.PopupListAdaptor`1, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	public java.lang.Object getItem (int position)
	{
		return n_getItem (position);
	}

	private native java.lang.Object n_getItem (int position);


	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	/**
	 * Returns a Java long, written J in its descriptor, even though the position comes in as an
	 * int.
	 */
	public long getItemId (int position)
	{
		return n_getItemId (position);
	}

	private native long n_getItemId (int position);


	/**
	 * convertView may be null or a view from an earlier call offered for reuse. It is forwarded as
	 * is, so any reuse decision rests with the managed getView.
	 */
	public android.view.View getView (int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getView (position, convertView, parent);
	}

	private native android.view.View n_getView (int position, android.view.View convertView, android.view.ViewGroup parent);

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
