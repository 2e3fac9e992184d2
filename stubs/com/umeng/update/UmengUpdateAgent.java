// Stand-in for Umeng's update service, whose SDK and server can't be had here. It keeps the
// Wi-Fi-only flag; update() checks nothing and shows nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
	}
}
