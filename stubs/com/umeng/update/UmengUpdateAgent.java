// Stand-in for Umeng's update service, whose SDK and server can't be had here: it checks nothing
// and shows nothing, so the Wi-Fi-only flag has nothing to act on.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context context) {
	}
}
