// Stand-in for ShareSDK's WeChat Moments platform, whose SDK can't be had here: only its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

	public static final String NAME = "WechatMoments";
}
