package application.y11.com.y11_.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import application.y11.com.y11_.activity.IndexActivity;

import java.util.List;

/**
 *引导页适配器: one full-page image a drawable id, in the list's order. A tap on the last page opens
 * IndexActivity and passes true to the callback; a tap on an earlier page passes false.
 */
public class GuideViewPagerAdapter extends PagerAdapter {

	/**
	 * Told on each page tap whether the guide should finish.
	 */
	public interface ShouldFinishCallBack {
		void onShouldFinish(boolean shouldFinish);
	}

	private Context mContext;

	private List<Integer> mGuidePagers;

	private ShouldFinishCallBack mCallBack;

	public GuideViewPagerAdapter(Context context, List<Integer> guidePagers, ShouldFinishCallBack callBack) {
		mContext = context;
		mGuidePagers = guidePagers;
		mCallBack = callBack;
	}

	@Override
	public int getCount() {
		return mGuidePagers.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView page = new ImageView(mContext);
		page.setScaleType(ImageView.ScaleType.FIT_XY);
		page.setImageResource(mGuidePagers.get(position));
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//最后一页进入首页
				boolean isLastPage = position == getCount() - 1;
				if (isLastPage) {
					mContext.startActivity(new Intent(mContext, IndexActivity.class));
				}
				mCallBack.onShouldFinish(isLastPage);
			}
		});
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
