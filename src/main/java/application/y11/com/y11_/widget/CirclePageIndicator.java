/*
 * Draws one dot per page of a bound ViewPager, centred in a row across the view, with the current
 * page's dot white and the rest dark grey. setViewPager must be called, with an adapter already
 * set, before the first draw, because onDraw reads the page count and current item from the pager.
 * A page change triggers a redraw.
 */
package application.y11.com.y11_.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 *引导页指示器: one circle a page of the bound ViewPager, the current page's white and the others
 * dark grey; it redraws when the page changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private ViewPager mViewPager;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		// This replaces any listener set earlier through setOnPageChangeListener, so only this
		// indicator hears page changes this way.
		mViewPager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = mViewPager.getAdapter().getCount();
		// For example, with height 40, width 400 and four pages: radius is 10, spacing is 40, and
		// firstX is (400 - 120) / 2 = 140. The centres land at 140, 180, 220 and 260, so the row
		// sits in the middle of the view.
		float radius = getHeight() / 4f;
		float spacing = radius * 4;
		float firstX = (getWidth() - spacing * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			mPaint.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : Color.DKGRAY);
			canvas.drawCircle(firstX + spacing * i, getHeight() / 2f, radius, mPaint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only a finished selection redraws the dots; scrolling between pages moves nothing.
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
