/*
 * Hosts the shop's mobile site in a WebView under a title bar with scan, search, share and back
 * buttons. setView starts an update check. initView wires the buttons, shows the shared dialog and
 * calls initWebView, which configures the WebView and its clients and loads the home URL. The
 * WebViewClient records the second intercepted URL as the index page, and later page starts
 * compare against it to swap the home buttons (scan, search) for the inner-page buttons (back,
 * share). Page titles set the title text or logo image and the share title; a scan result that is
 * an http or https URL gets loaded.
 */
package application.y11.com.y11_.activity;

import static application.y11.com.y11_.utils.Constans.Y11_HOME;
import static application.y11.com.y11_.utils.Constans.Y11_LOGO;
import static application.y11.com.y11_.utils.Constans.Y11_SEARCH;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import application.y11.com.y11_.R;
import application.y11.com.y11_.utils.ShareUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class IndexActivity extends BaseActivity implements View.OnClickListener {
	/**
	 *提示文字
	 * */
	private TextView mTitle;
	/**
	 *webView视图
	 * */
	private WebView mIndexWebView;
	
	private ProgressBar mIndexWebProgress;
	/**
	 *返回图片
	 * */
	private ImageView mBack;
	/**
	 *扫码图片 
	 * */
	private ImageView mScan;
	/**
	 *搜索图片 
	 * */
	private ImageView mSearch;
	/**
	 *分享图片 
	 * */
	private ImageView mShare;
	/**
	 *分享标题
	 * */
	private String shareTitle;
	
	/**首页地址*/
	private String mIndexUrl;
	/**是否获取到首页url*/
	private boolean isGetIndexUrl;
	
	/**中间logo*/
	private ImageView mTitleImg;

	@Override
	protected void setView() {
		setContentView(R.layout.activity_main);
		// Update checks are allowed on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
	}

	@Override
	protected void initView() {		
		
		mScan = findViewById(R.id.img_title_scan);
		mScan.setOnClickListener(this);
		mBack = findViewById(R.id.img_title_back);
		mBack.setOnClickListener(this);
		mTitle = findViewById(R.id.tv_title_text);
		mTitleImg = findViewById(R.id.title_text_img);//标题图片
		
		mSearch = findViewById(R.id.img_title_search);
		mSearch.setOnClickListener(this);
		mShare = findViewById(R.id.img_title_share);
		mShare.setOnClickListener(this);
		
		initWebView(Y11_HOME);
		
		// The dialog stays up until onProgressChanged reports 100.
		dialog.show();
	}
	
	@Override
	protected void initData() {
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void formatContent() {}
	
	/**
	 * 初始化webView
	 */
	private void initWebView(String webUrl) {
		mIndexWebView = findViewById(R.id.index_web_view);
		mIndexWebProgress = findViewById(R.id.index_web_progress);
		WebSettings webSettings = mIndexWebView.getSettings();
		//设置支持放大和缩小
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		//设置支持native与js之间的交互
		webSettings.setJavaScriptEnabled(true);
		
        mIndexWebView.getSettings().setDomStorageEnabled(true);
        
        // The application cache is capped at 8 MB (1024 * 1024 * 8 bytes) and stored in the app's
        // cache directory.
        mIndexWebView.getSettings().setAppCacheMaxSize( 1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // A one-element array lets the anonymous client change the count, since captured locals
        // must be final. Counting stops once the index URL is set: the first intercepted URL is
        // skipped and the second is kept.
        final int[] count = {0};//为了获取首页URL,即shouldOverrideUrlLoading的次数达到2
        mIndexWebView.setWebViewClient(new WebViewClient() {
       	 	@Override
       		public boolean shouldOverrideUrlLoading(WebView view, String url) {
       	 		// Resets the bar for the new navigation; onProgressChanged raises it again.
       	 		mIndexWebProgress.setProgress(0);
       	 		if (!isGetIndexUrl) {
       	 			count[0]++;
					if (count[0] == 2) {
						mIndexUrl = url;
						isGetIndexUrl = true;
					}
				}
       			//使跳转链接用当前WebKit加载
       			view.loadUrl(url);
       			return false;
       		}
       		
       	 	@Override
       	 	public void onPageFinished(WebView view, String url) {
       	 		super.onPageFinished(view, url);
       	 		String title = view.getTitle();
       			// Titles that are empty or that only echo the home host are ignored. The substring
       			// drops the seven characters of the scheme prefix and the trailing slash of
       			// Y11_HOME. A page titled with the bare host, or with the host followed by /m/,
       			// therefore keeps the previous title.
       			if (title != null
       					&& !"".equals(title)
       					&& !title.equals(Y11_HOME.substring(7,Y11_HOME.length()-1))
       					&& !title.equals(Y11_HOME.substring(7,Y11_HOME.length()-1)+"/m/")) {
       				imgSwitchoverText(title);
       				mTitle.setText(title);
       				shareTitle = title;
       			}
			}
       	 	
       	 	@Override
       	 	public void onPageStarted(WebView view, String url, Bitmap favicon) {
       	 		super.onPageStarted(view, url, favicon);
       	 		// Until the index URL is known, the buttons keep their layout defaults.
       	 		if (mIndexUrl != null) {
       	 			if (url.equals(mIndexUrl)) {
						mScan.setVisibility(View.VISIBLE);
						mSearch.setVisibility(View.VISIBLE);
						mBack.setVisibility(View.GONE);
						mShare.setVisibility(View.GONE);
					}else {
						mScan.setVisibility(View.GONE);
						mSearch.setVisibility(View.GONE);
						mBack.setVisibility(View.VISIBLE);
						mShare.setVisibility(View.VISIBLE);
					}
				}
       	 	}
       		
        });
        
        // 设置此方法可在WebView中处理goBack()
        mIndexWebView.setOnKeyListener(new View.OnKeyListener() {
       		@Override
       		public boolean onKey(View v, int keyCode, KeyEvent event) {
       			if (event.getAction() == KeyEvent.ACTION_DOWN
       					&& keyCode == KeyEvent.KEYCODE_BACK
       					&& mIndexWebView.canGoBack()) {
       				// On the index page the key is not consumed, so the activity handles back
       				// itself. If mIndexUrl is still null, equals returns false and the WebView
       				// goes back.
       				if (!mIndexWebView.getUrl().equals(mIndexUrl)) {  
       					mIndexWebView.goBack();
       					return true;
					}
       			}
       			return false;
       		}
       	});
        
		//传入一个WebChromeClient实例，显示加载进度和页面标题
		mIndexWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				//将进度显示到进度条中
				mIndexWebProgress.setProgress(newProgress);
				// At 100 the load is complete, so the bar is hidden and the startup dialog closed.
				if (newProgress == 100) {
					mIndexWebProgress.setVisibility(View.GONE);
					dialog.dismiss();
				}else {
					mIndexWebProgress.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Unlike onPageFinished, this accepts any non-empty title, including the bare
				// host.
				if (title != null
   					&& !"".equals(title)) {
       				imgSwitchoverText(title);
       				mTitle.setText(title);
       				shareTitle = title;
				}
			}
			
		});
		mIndexWebView.loadUrl(webUrl);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_title_back://返回
			if(mIndexWebView.canGoBack()){
				mIndexWebView.goBack();
			}
			break;
			case R.id.img_title_scan://扫码
				Intent intent = new Intent(this,CaptureActivity.class);
				// Request code 10001 starts the scanner; onActivityResult checks the result code
				// against the same value.
				startActivityForResult(intent, 10001);
				break;
				case R.id.img_title_search://搜索
					mIndexWebView.loadUrl(Y11_SEARCH);
					break;
					case R.id.img_title_share://分享
					// Shares the current page URL with the last recorded title and empty extra
					// content, so the shared text is the title followed by the URL.
					ShareUtils.showShare(this, shareTitle,"", mIndexWebView.getUrl(), Y11_LOGO);
					break;
					default:
						break;
					}
				}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// The page loads only when the result code is 10001 and the scanResult extra is an
			// http or https URL; anything else is dropped.
			if (resultCode == 10001) {
				String scanResult = data.getExtras().getString("scanResult");
				if (isWebUrl(scanResult)) {
					mIndexWebView.loadUrl(scanResult);
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		// The URL is trimmed first so surrounding whitespace does not hide the scheme, and the
		// scheme compare ignores case, so HTTPS also passes.
		String scheme = Uri.parse(url.trim()).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	private void imgSwitchoverText(String title) {
		// The fixed home-page title switches the bar to the logo image; any other title shows as
		// text.
		if (title.equals("示例商城首页")) {
			mTitle.setVisibility(View.GONE);
			mTitleImg.setVisibility(View.VISIBLE);
		}else {
			mTitle.setVisibility(View.VISIBLE);
			mTitleImg.setVisibility(View.GONE);
		}
		
	}
}
