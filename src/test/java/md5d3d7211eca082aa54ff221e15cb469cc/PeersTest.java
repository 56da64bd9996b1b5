/*
 * Checks that the app's activities and helper classes can be constructed under Robolectric, that
 * the launcher intent resolves to HomeActivity, and that a delegate callback is forwarded to a
 * native method. Constructing each class runs its static initializer and constructor, so a failure
 * in either surfaces here as an exception.
 */
package md5d3d7211eca082aa54ff221e15cb469cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.sydalin.bitaqati.HomeActivity;
import net.sydalin.bitaqati.SelfServicesListActivity;

import oracle.cloud.mobile.core.Conversation;
import oracle.cloud.mobile.core.model.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's Java peers load, register their method tables and activate through each constructor
 * under the runtime stand-in. Their callbacks end at native methods that only the real managed
 * runtime binds.
 */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {

    @Test
    public void activitiesAreBuiltAndHomeIsTheLauncher() {
        // get() without create() only instantiates the activity, so this covers the class's static
        // setup and constructor, not onCreate.
        assertNotNull(Robolectric.buildActivity(HomeActivity.class).get());
        assertNotNull(Robolectric.buildActivity(SelfServicesListActivity.class).get());

        // setPackage limits resolution to the app's own package, so a launcher activity of another
        // installed package cannot satisfy the check.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // resolveActivity returns null when nothing matches, so a missing launcher shows up as a
        // NullPointerException here rather than an assertion message.
        assertEquals(HomeActivity.class.getName(), info.activityInfo.name);
    }

    @Test
    public void chatBotDelegateForwardsToItsManagedHandler() {
        Conversation.Delegate delegate = new ChatBot_LocalChatBotDelegate();
        try {
            // The return value is ignored; the call must throw. Any normal return reaches the
            // AssertionError below, which the catch does not swallow because it only catches
            // UnsatisfiedLinkError.
            delegate.shouldTriggerAction(new Action());
            throw new AssertionError("the callback did not reach its native method");
        } catch (UnsatisfiedLinkError expected) {
            assertTrue(expected.getMessage().contains("n_shouldTriggerAction"));
        }
    }

    @Test
    public void helperPeersAreBuiltThroughEachConstructor() {
        Context context = RuntimeEnvironment.getApplication();
        // This host activity exists only to supply a FragmentManager for TabAdapter.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).get();
        Exception cause = new Exception("cause");

        new CustomRunnable();
        new FingerprintHandler();
        new FingerprintHandler(context);
        new FingerprintHandler_FingerprintException();
        new FingerprintHandler_FingerprintException("message");
        new FingerprintHandler_FingerprintException("message", cause);
        // The cast makes the compiler choose a constructor that takes a Throwable, so this line
        // and the next can reach different constructors.
        new FingerprintHandler_FingerprintException((Throwable) cause);
        new FingerprintHandler_FingerprintException(cause);
        new GenericBroadcastReciever();
        new GenericPagerAdaptor_1();
        new OnScrollPager();
        new OnScrollPager(new RecyclerView(context));
        new PopupListAdaptor_1();
        new RecyclerViewAdaptor_1();
        new RecyclerViewHolder(new View(context));
        new SpeechControl();
        new SpeechControl(context);
        new TabAdapter(host.getSupportFragmentManager());
        new TypefaceSpan();
        new TypefaceSpan(Typeface.DEFAULT);
    }
}
