/*
 * Starts the guide activity and checks four things: its adapter serves the four guide images in
 * order; the indicator's white dot follows the pager; a tap on an early page does nothing; and a
 * tap on the last page opens the shop and finishes the guide.
 */
package application.y11.com.y11_.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import application.y11.com.y11_.R;

@RunWith(RobolectricTestRunner.class)
public class GuideViewPagerActivityTest {

	@Test
	public void guideShowsFourPagesAndItsLastPageOpensTheShop() {
		GuideViewPagerActivity guide = Robolectric.buildActivity(GuideViewPagerActivity.class).setup().get();
		ViewPager pager = guide.findViewById(R.id.guide_view_pager);
		PagerAdapter adapter = pager.getAdapter();
		// The fourth and last page reuses the launch image.
		int[] order = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.launch_page };
		assertEquals(order.length, adapter.getCount());
		ImageView[] pages = new ImageView[order.length];
		for (int i = 0; i < order.length; i++) {
			// Each page is made fresh in a throwaway container, but its click listener still
			// reports to the guide's callback, so clicking it drives the real activity.
			pages[i] = (ImageView) adapter.instantiateItem(new FrameLayout(guide), i);
			assertEquals(order[i], shadowOf(pages[i].getDrawable()).getCreatedFromResId());
		}

		View indicator = guide.findViewById(R.id.guide_view_pager_indicator);
		assertEquals(0, currentCircle(indicator));
		pager.setCurrentItem(2);
		assertEquals(2, currentCircle(indicator));

		// A tap on a page other than the last starts no activity and leaves the guide open.
		pages[0].performClick();
		assertNull(shadowOf(guide).getNextStartedActivity());
		assertFalse(guide.isFinishing());
		// On the last page the adapter starts IndexActivity and passes true to the callback, which
		// finishes the guide.
		pages[3].performClick();
		assertEquals(IndexActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	/** Draws the indicator and tells which of its circles, one a page, is white. */
	private static int currentCircle(View indicator) {
		final List<Integer> colours = new ArrayList<Integer>();
		// Overriding drawCircle records each dot's colour in the order onDraw paints them, which
		// is left to right.
		indicator.draw(new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				colours.add(paint.getColor());
			}
		});
		assertEquals(4, colours.size());
		// The white dot's index is the current page. It would be -1 if no dot were white.
		return colours.indexOf(Color.WHITE);
	}
}
