/*
 * Applies a typeface to styled text through a span whose drawing and measuring hooks are
 * implemented in managed code. Text layout calls updateMeasureState when sizing text and
 * updateDrawState when painting it, and each call hands the TextPaint to managed code, which
 * changes it in place. The typeface given to the second constructor goes only to the managed peer.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

public class TypefaceSpan
	extends android.text.style.MetricAffectingSpan
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_updateDrawState:(Landroid/text/TextPaint;)V:GetUpdateDrawState_Landroid_text_TextPaint_Handler\n" +
			"n_updateMeasureState:(Landroid/text/TextPaint;)V:GetUpdateMeasureState_Landroid_text_TextPaint_Handler\n" +
			"";
		mono.android.Runtime.register ("Bitaqati.Droid.Helpers.TypefaceSpan, Bitaqati.Droid", TypefaceSpan.class, __md_methods);
	}


	public TypefaceSpan ()
	{
		super ();
		// Only the exact type creates its managed peer; subclasses activate their own.
		if (getClass () == TypefaceSpan.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.TypefaceSpan, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	public TypefaceSpan (android.graphics.Typeface typeface)
	{
		super ();
		// The typeface is not stored on the Java side; it reaches managed code only as the
		// activation argument.
		if (getClass () == TypefaceSpan.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Helpers.TypefaceSpan, Bitaqati.Droid", "Android.Graphics.Typeface, Mono.Android", this, new java.lang.Object[] { typeface });
	}


	/**
	 * Paint changes here and in updateMeasureState should agree, since text measured with one
	 * paint and drawn with another can overlap or leave gaps.
	 */
	@Override
	public void updateDrawState (android.text.TextPaint paint)
	{
		n_updateDrawState (paint);
	}

	private native void n_updateDrawState (android.text.TextPaint paint);


	/**
	 * Affects width and height of the text, so the layout uses this to size the span before
	 * drawing.
	 */
	@Override
	public void updateMeasureState (android.text.TextPaint paint)
	{
		n_updateMeasureState (paint);
	}

	private native void n_updateMeasureState (android.text.TextPaint paint);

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
