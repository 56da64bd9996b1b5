/*
 * Runs a list screen on the shared base activity, forwarding creation, menu selection, back
 * presses and activity results to a managed implementation. Five native methods are bound in the
 * static block, and each Java override only calls its native counterpart, so none calls the
 * base-class Java method itself. Unlike HomeActivity it does not override options-menu creation,
 * so its menu comes from the base activity.
 */
package net.sydalin.bitaqati;

public class SelfServicesListActivity
	extends md56d48d5531c5c1413e8e4fbfbff15a762.BaseActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onPostCreate:(Landroid/os/Bundle;)V:GetOnPostCreate_Landroid_os_Bundle_Handler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
		mono.android.Runtime.register ("Bitaqati.Droid.Activities.SelfServicesListActivity, Bitaqati.Droid", SelfServicesListActivity.class, __md_methods);
	}


	public SelfServicesListActivity ()
	{
		super ();
		// Only the exact type creates its managed peer; subclasses activate their own.
		if (getClass () == SelfServicesListActivity.class)
			mono.android.TypeManager.Activate ("Bitaqati.Droid.Activities.SelfServicesListActivity, Bitaqati.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Android requires super.onCreate to run; as this override skips it, the managed handler must
	 * make that call.
	 */
	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	/**
	 * Runs after onCreate and any state restore, with the same saved-state bundle, which is null
	 * on a fresh start.
	 */
	@Override
	public void onPostCreate (android.os.Bundle bundle)
	{
		n_onPostCreate (bundle);
	}

	private native void n_onPostCreate (android.os.Bundle bundle);


	@Override
	public boolean onOptionsItemSelected (android.view.MenuItem item)
	{
		return n_onOptionsItemSelected (item);
	}

	private native boolean n_onOptionsItemSelected (android.view.MenuItem item);


	/**
	 * Since the Java side does not call super.onBackPressed, the screen closes only if managed
	 * code does that or finishes the activity.
	 */
	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();


	/**
	 * Android delivers each result here before the activity's onResume, so state set here is in
	 * place when the screen resumes.
	 */
	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

	/**
	 * Allocated on first use; clearing empties it but keeps the list, and a clear before any add
	 * does nothing.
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
