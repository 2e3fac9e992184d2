/*
 * Shows the launch screen for three seconds, then goes to the guide on first run or straight to
 * the index page otherwise. It finishes itself so that back does not return to it.
 */
package application.y11.com.y11_.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import application.y11.com.y11_.R;

public class LaunchActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch_page_layout);
		// A Handler made with no arguments posts to the current thread's looper, here the main
		// thread, so the delayed code can start activities.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				//判断是否是第一次开启应用
				SharedPreferences firstPrefer = getSharedPreferences("user_first", MODE_PRIVATE);
				// A missing flag defaults to true, so a fresh install counts as a first run.
				// commit then writes false synchronously before the guide opens, so later launches
				// skip it.
				Boolean user_first_start = firstPrefer.getBoolean("first",true);
				if(user_first_start){
					//第一次启动应用,需要将sharedPreferences的"first"值改为false
					SharedPreferences.Editor editor = firstPrefer.edit();
					editor.putBoolean("first",false);
					editor.commit();
					forwardToGuide();
				}else{
					redirectToIndex();
				}				
			}
		}, 3000);
	}

	/**
	 * 跳转到首次使用引导activity
	 */
	private void forwardToGuide() {
		Intent intent = new Intent(this, GuideViewPagerActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 跳转
	 */
	private void redirectToIndex() {
		Intent intent = new Intent(this, IndexActivity.class);
		startActivity(intent);
		finish();		
	}
}
