/*
 * Launches the manifest's launcher activity the way the home screen would. The first start shows
 * the splash image for 3000 ms, opens the guide, finishes, and clears the "first" flag in
 * "user_first". A later start, with that flag now false, goes to the shop after the same delay.
 */
package application.y11.com.y11_.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import application.y11.com.y11_.R;

/**
 * Starts the app as its launcher does: the MAIN/LAUNCHER activity of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	/**
	 * The launcher class is read from the package's launch intent rather than named in the test,
	 * so the manifest itself is what gets checked. Only create() is run.
	 */
	private Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, main).create().get();
	}

	@Test
	public void firstStartOpensTheGuideOnceThenTheShop() throws Exception {
		Activity splash = launch();
		ImageView splashView = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.launch_page, shadowOf(splashView.getDrawable()).getCreatedFromResId());
		// At 2999 ms nothing has started yet, and 1 ms more reaches the 3000 ms delay.
		ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(GuideViewPagerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertFalse(splash.getSharedPreferences("user_first", Context.MODE_PRIVATE).getBoolean("first", true));

		// Preferences persist within the test, so this second launch sees "first" as false.
		Activity later = launch();
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals(IndexActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
		assertTrue(later.isFinishing());
	}
}
