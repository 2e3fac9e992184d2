/*
 * Checks that a progress dialog built for an activity shows the default "请稍候..." message and the
 * loading spinner drawable. A second dialog from the same activity stays separate: setDialogMsg on
 * one leaves the other's text alone.
 */
package application.y11.com.y11_.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import application.y11.com.y11_.R;

@RunWith(RobolectricTestRunner.class)
public class MyProgressDialogTest {

	/**
	 * Reads the text from the dialog's view with the framework message id.
	 */
	private static String message(MyProgressDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void loadingDialogShowsItsMessageAndTakesNewOnesForItself() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyProgressDialog first = MyProgressDialog.initProgressDialog(activity);
		first.show();
		assertTrue(first.isShowing());
		assertEquals("请稍候...", message(first));
		ProgressBar progress = first.findViewById(android.R.id.progress);
		assertEquals(R.drawable.recy_footer_loading_progress, shadowOf(progress.getIndeterminateDrawable()).getCreatedFromResId());

		// Both dialogs are showing at once, so each needs its own message view.
		MyProgressDialog last = MyProgressDialog.initProgressDialog(activity);
		last.show();
		first.setDialogMsg("加载中");
		assertEquals("加载中", message(first));
		assertEquals("请稍候...", message(last));
	}
}
