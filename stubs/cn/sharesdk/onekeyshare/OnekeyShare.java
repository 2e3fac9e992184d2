// Stand-in for ShareSDK's one-key share GUI, whose SDK can't be had here: show() lists WeChat
// Moments and one other platform in a dialog; the one picked gets the params set here, changed by
// the ShareContentCustomizeCallback, and shares them through Android's own ACTION_SEND chooser.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {

	private final Platform.ShareParams params = new Platform.ShareParams();

	private ShareContentCustomizeCallback customizeCallback;

	public void setTitle(String title) {
		params.setTitle(title);
	}

	public void setText(String text) {
		params.setText(text);
	}

	public void setTitleUrl(String titleUrl) {
		params.setTitleUrl(titleUrl);
	}

	public void setImageUrl(String imageUrl) {
		params.setImageUrl(imageUrl);
	}

	public void setUrl(String url) {
		params.setUrl(url);
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	public void show(final Context context) {
		final Platform[] platforms = { new Platform(WechatMoments.NAME), new Platform("Email") };
		final String[] names = { platforms[0].getName(), platforms[1].getName() };
		new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				customizeCallback.onShare(platforms[which], params);
				context.startActivity(Intent.createChooser(params.toIntent(), names[which]));
			}
		}).show();
	}
}
