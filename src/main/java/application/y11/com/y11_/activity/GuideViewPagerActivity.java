/*
 * Shows a swipeable first-run guide. Four drawable IDs are copied into a list and handed to the
 * pager adapter, and a circle indicator follows the pager. The adapter reports through its
 * callback when the guide should end, and the activity finishes only on a true value.
 */
package application.y11.com.y11_.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import application.y11.com.y11_.R;
import application.y11.com.y11_.adapter.GuideViewPagerAdapter;
import application.y11.com.y11_.widget.CirclePageIndicator;

import java.util.ArrayList;

/**
 *启动引导页(ViewPager招数,增加CirclePageIndicator指示器)
 *
 */
public class GuideViewPagerActivity extends Activity {
      
    private int[] guidePagers = new int[]{R.drawable.guide_1
    		,R.drawable.guide_2,R.drawable.guide_3,R.drawable.launch_page};
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_view_pager_layout);
		ViewPager mGuideViewPager = findViewById(R.id.guide_view_pager);
		CirclePageIndicator mIndicator = findViewById(R.id.guide_view_pager_indicator);
		//将图片加到集合中
		ArrayList<Integer> guidPagerList = new ArrayList<Integer>();
		// The adapter takes a List of boxed Integers, so the int array is copied entry by entry.
		for(int guidePager :guidePagers){
			guidPagerList.add(guidePager);
		}
		mGuideViewPager.setAdapter(new GuideViewPagerAdapter(this,guidPagerList,new GuideViewPagerAdapter.ShouldFinishCallBack() {
			@Override
			public void onShouldFinish(boolean shouldFinish) {
				if(shouldFinish){
					GuideViewPagerActivity.this.finish();
				}
			}
		}));
		mIndicator.setViewPager(mGuideViewPager);
	}
}
