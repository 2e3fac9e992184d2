/*
 * Opens the ShareSDK one-key share panel for a web page. The panel gets a default title, text and
 * link, and a per-platform callback rewrites them once the user picks a target.
 */
package application.y11.com.y11_.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtils {
	public static void showShare(Context context,final String title,final String content,final String url,final String imageUrl) {
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		
		oks.setTitle(title);
		// The default text joins title, content and URL with no separator; IndexActivity passes
		// empty content, so it reads as the title followed by the URL.
		oks.setText(title+content+url);
		oks.setTitleUrl(url);
		if (imageUrl != null) {
			//分享图标
			oks.setImageUrl(imageUrl);
			}
		//网址
		oks.setUrl(url);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
				@Override
				public void onShare(Platform platform,final Platform.ShareParams paramsToShare) {
					// WeChat Moments gets all the text in the title: title "Sale", content "" and
					// URL u give the title "Sale" followed directly by u. Other platforms keep the
					// plain title and put a newline between the title and the rest of the text.
					if (WechatMoments.NAME.equals(platform.getName())) {
						paramsToShare.setTitle(title+content+url);
						paramsToShare.setTitleUrl(url);
						
						if (imageUrl != null) {
							//分享图标
							paramsToShare.setImageUrl(imageUrl);
							}
						//网址
						paramsToShare.setUrl(url);
						paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
					}else{
						paramsToShare.setTitle(title);
						paramsToShare.setText(title+"\n"+content+url);
						paramsToShare.setTitleUrl(url);
						
						if (imageUrl != null) {
							//分享图标
							paramsToShare.setImageUrl(imageUrl);
							}
						//网址
						paramsToShare.setUrl(url);
						paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
					}
				}
			});
		// 启动分享GUI
		oks.show(context);
		}
}
