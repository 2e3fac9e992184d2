// Stand-in for ShareSDK's Platform, whose SDK can't be had here: a share target known by its
// name, and the params of one share, kept as the ACTION_SEND intent that Android's own share sends.
package cn.sharesdk.framework;

import android.content.Intent;

public class Platform {

	public static final int SHARE_WEBPAGE = 1;

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static class ShareParams {

		private final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");

		public void setTitle(String title) {
			send.putExtra(Intent.EXTRA_SUBJECT, title);
		}

		public void setText(String text) {
			send.putExtra(Intent.EXTRA_TEXT, text);
		}

		public void setTitleUrl(String titleUrl) {
			send.putExtra("titleUrl", titleUrl);
		}

		public void setImageUrl(String imageUrl) {
			send.putExtra("imageUrl", imageUrl);
		}

		public void setUrl(String url) {
			send.putExtra("url", url);
		}

		public void setShareType(int shareType) {
			send.putExtra("shareType", shareType);
		}

		public Intent toIntent() {
			return send;
		}
	}
}
