/*
 * Shows short toasts from either a string resource or a given text.
 */
package application.y11.com.y11_.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示。
 */
public class WinToast {
	/**
	 * 提示信息
	 * 
	 * @param context
	 * @param resId
	 */
	public static void toast(Context context, int resId) {
		CharSequence sequence = context.getResources().getText(resId);
		Toast.makeText(context, sequence, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 提示警告信息
	 * 
	 * @param context
	 * @param sequence
	 */
	public static void toast(Context context, CharSequence sequence) {
		// Null or empty text shows nothing. The check runs before trim, so text made only of
		// spaces still shows a toast, trimmed to empty.
		if (sequence != null && !sequence.toString().equals("")) {
			Toast.makeText(context, sequence.toString().trim(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
