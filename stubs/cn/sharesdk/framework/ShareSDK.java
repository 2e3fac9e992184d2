// Stand-in for ShareSDK's entry point, whose SDK can't be had here: the share replacement in this
// folder needs no set-up, so initSDK does nothing.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
