/*
 * Hosts a screen built on the shared base activity while handing its lifecycle, menu, fragment and
 * result callbacks to a managed implementation. The static block binds eight native methods; each
 * override calls its native twin with the same arguments and returns its result, so any call to a
 * base-class version happens, if at all, in managed code. Android drives the order: onCreate
 * before onPostCreate, onCreateOptionsMenu before any onOptionsItemSelected, and onActivityResult
 * when a started activity returns.
 */
package net.sydalin.bitaqati;

public class HomeActivity
	extends md56d48d5531c5c1413e8e4fbfbff15a762.BaseActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		// This list has no trailing empty string; the last entry still ends with its own newline,
		// keeping the same format.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onPostCreate:(Landroid/os/Bundle;)V:GetOnPostCreate_Landroid_os_Bundle_Handler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"n_onPostResume:()V:GetOnPostResumeHandler\n" +
			"n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"n_onAttachFragment:(Landroid/support/v4/app/Fragment;)V:GetOnAttachFragment_Landroid_support_v4_app_Fragment_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
		mono.android.Runtime.register ("Bitaqati.Droid.Activities.HomeActivity, Bitaqati.Droid", HomeActivity.class, __md_methods);
	}


	public HomeActivity ()
	{
		super ();
		// Only the exact type creates its managed peer; subclasses activate their own.
		if (getClass () == HomeActivity.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Activities.HomeActivity, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Android requires super.onCreate to run; since this override does not call it, that call has
	 * to come from the managed handler.
	 */
	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	@Override
	public void onPostCreate (android.os.Bundle bundle)
	{
		n_onPostCreate (bundle);
	}

	private native void n_onPostCreate (android.os.Bundle bundle);


	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();


	@Override
	public void onPostResume ()
	{
		n_onPostResume ();
	}

	private native void n_onPostResume ();


	/**
	 * Returning true shows the menu; the value comes unchanged from managed code.
	 */
	@Override
	public boolean onCreateOptionsMenu (android.view.Menu menu)
	{
		return n_onCreateOptionsMenu (menu);
	}

	private native boolean n_onCreateOptionsMenu (android.view.Menu menu);


	/**
	 * True means the item was handled and stops further dispatch; false lets others, such as
	 * fragments, see it.
	 */
	@Override
	public boolean onOptionsItemSelected (android.view.MenuItem item)
	{
		return n_onOptionsItemSelected (item);
	}

	private native boolean n_onOptionsItemSelected (android.view.MenuItem item);


	/**
	 * Called once for each fragment attached to this activity.
	 */
	@Override
	public void onAttachFragment (android.support.v4.app.Fragment fragment)
	{
		n_onAttachFragment (fragment);
	}

	private native void n_onAttachFragment (android.support.v4.app.Fragment fragment);


	/**
	 * requestCode matches the one given when the other activity was started; data may be null when
	 * that activity returned no intent.
	 */
	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

	/**
	 * Keeps the objects reachable for the activity's lifetime until cleared; allocated only on
	 * first use.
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
