/*
 * Checks the ValuesUtil readers against framework resources whose values the test pins, and checks
 * that WinToast trims its text and shows nothing for null or empty text.
 */
package application.y11.com.y11_.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void valuesAreReadFromResources() {
		assertEquals("OK", ValuesUtil.getStringResources(context, android.R.string.ok));
		assertEquals(200, ValuesUtil.getIntResources(context, android.R.integer.config_shortAnimTime));
		assertEquals(Color.WHITE, ValuesUtil.getColorResources(context, android.R.color.white));
		assertEquals(48f, ValuesUtil.getDimensResources(context, android.R.dimen.app_icon_size), 0f);

		// The TypedArray is returned open, so the caller must recycle it after reading.
		TypedArray emailTypes = ValuesUtil.getDrawableArray(context, android.R.array.emailAddressTypes);
		assertEquals(4, emailTypes.length());
		assertEquals("Work", emailTypes.getString(1));
		emailTypes.recycle();

		String[] phoneTypes = ValuesUtil.getStringArray(context, android.R.array.phoneTypes);
		assertEquals("Mobile", phoneTypes[1]);
		// The list form keeps the same order as the array form.
		assertEquals(Arrays.asList(phoneTypes), ValuesUtil.getStringArrayList(context, android.R.array.phoneTypes));
		assertArrayEquals(new int[] { 0, 350, 250, 350 },
				ValuesUtil.getIntArray(context, com.android.internal.R.array.config_defaultNotificationVibePattern));
	}

	@Test
	public void toastsShowTrimmedTextAndNothingForNoText() {
		WinToast.toast(context, android.R.string.ok);
		assertEquals("OK", ShadowToast.getTextOfLatestToast());
		// Leading and trailing spaces are trimmed before the toast is shown.
		WinToast.toast(context, "  已加入购物车 ");
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

		// Null and empty text show no toast, so the count stays at the two shown above.
		WinToast.toast(context, (CharSequence) null);
		WinToast.toast(context, "");
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
