/*
 * A PagerAdapter whose five page methods each forward to a native n_ method bound to the managed
 * Bitaqati.Droid.Helpers.GenericPagerAdaptor`1. The pager drives the order of calls. getCount
 * bounds the positions, instantiateItem creates the object for a position, and isViewFromObject
 * pairs views with those objects. getItemPosition answers after data changes, and destroyItem
 * releases an item.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class GenericPagerAdaptor_1
	extends android.support.v4.view.PagerAdapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Descriptors with a return type, such as (Landroid/view/ViewGroup;I)Ljava/lang/Object;
		// for instantiateItem, must match the Java methods below, or that method is not bound.
		__md_methods = 
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItemPosition:(Ljava/lang/Object;)I:GetGetItemPosition_Ljava_lang_Object_Handler\n" +
			"n_instantiateItem:(Landroid/view/ViewGroup;I)Ljava/lang/Object;:GetInstantiateItem_Landroid_view_ViewGroup_IHandler\n" +
			"n_isViewFromObject:(Landroid/view/View;Ljava/lang/Object;)Z:GetIsViewFromObject_Landroid_view_View_Ljava_lang_Object_Handler\n" +
			"n_destroyItem:(Landroid/view/ViewGroup;ILjava/lang/Object;)V:GetDestroyItem_Landroid_view_ViewGroup_ILjava_lang_Object_Handler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.GenericPagerAdaptor`1, Bitaqati.Droid", GenericPagerAdaptor_1.class, __md_methods);
	}

	public GenericPagerAdaptor_1 ()
	{
		super ();
		if (getClass () == GenericPagerAdaptor_1.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.GenericPagerAdaptor`1, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	public int getItemPosition (java.lang.Object item)
	{
		return n_getItemPosition (item);
	}

	private native int n_getItemPosition (java.lang.Object item);


	/**
	 * The object returned here is the one the pager later passes back as item to isViewFromObject
	 * and destroyItem. The managed side therefore has to return something it can recognise in
	 * those calls.
	 */
	public java.lang.Object instantiateItem (android.view.ViewGroup container, int position)
	{
		return n_instantiateItem (container, position);
	}

	private native java.lang.Object n_instantiateItem (android.view.ViewGroup container, int position);


	public boolean isViewFromObject (android.view.View view, java.lang.Object item)
	{
		return n_isViewFromObject (view, item);
	}

	private native boolean n_isViewFromObject (android.view.View view, java.lang.Object item);


	public void destroyItem (android.view.ViewGroup container, int position, java.lang.Object item)
	{
		n_destroyItem (container, position, item);
	}

	private native void n_destroyItem (android.view.ViewGroup container, int position, java.lang.Object item);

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
