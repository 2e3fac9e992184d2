/*
 * Drives IndexActivity's WebView shop through the clients it registers: the load dialog and
 * progress bar, title handling, toolbar switching and back navigation, search, share, QR scan
 * results and the small helpers. Each test starts a fresh activity in startShop. The tests call
 * the WebViewClient and WebChromeClient callbacks directly, the way the WebView would.
 */
package application.y11.com.y11_.activity;

import static application.y11.com.y11_.utils.Constans.Y11_HOME;
import static application.y11.com.y11_.utils.Constans.Y11_LOGO;
import static application.y11.com.y11_.utils.Constans.Y11_SEARCH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import application.y11.com.y11_.R;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

	private IndexActivity activity;
	private WebView web;
	private ShadowWebView shadowWeb;
	private WebViewClient client;
	private WebChromeClient chrome;

	@Before
	public void startShop() {
		// setup() runs the activity through create, start and resume, so the first page load and
		// the dialog are already under way.
		activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
		web = activity.findViewById(R.id.index_web_view);
		shadowWeb = shadowOf(web);
		// The clients are taken from the shadow so the tests can fire page events without any
		// network access.
		client = shadowWeb.getWebViewClient();
		chrome = shadowWeb.getWebChromeClient();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void homeLoadsWithTheDialogUntilItsProgressEnds() {
		assertEquals(Y11_HOME, shadowWeb.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(activity.dialog.isShowing());

		// Partial progress keeps both the bar and the dialog up. Only 100 hides the bar and
		// dismisses the dialog.
		chrome.onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, visibility(R.id.index_web_progress));
		assertTrue(activity.dialog.isShowing());
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, visibility(R.id.index_web_progress));
		assertFalse(activity.dialog.isShowing());
	}

	@Test
	public void pageTitlesShowAsTextOrAsTheHomeLogo() {
		chrome.onReceivedTitle(web, "商品详情");
		TextView title = activity.findViewById(R.id.tv_title_text);
		assertEquals("商品详情", title.getText().toString());
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals(View.GONE, visibility(R.id.title_text_img));

		// A home-page title like this one hides the text and shows the logo image in its place.
		chrome.onReceivedTitle(web, "示例商城首页");
		assertEquals(View.GONE, title.getVisibility());
		assertEquals(View.VISIBLE, visibility(R.id.title_text_img));

		// When the finished page's title is only the host name, the earlier text stays. A real
		// title replaces it and makes the text visible again.
		client.onPageFinished(titled("m.shop.example"), Y11_HOME);
		assertEquals("示例商城首页", title.getText().toString());
		client.onPageFinished(titled("店铺"), Y11_HOME);
		assertEquals("店铺", title.getText().toString());
		assertEquals(View.VISIBLE, title.getVisibility());
	}

	/**
	 * onPageFinished takes its title from the WebView it is handed, so this view returns a fixed
	 * title instead of loading a page.
	 */
	private WebView titled(final String pageTitle) {
		return new WebView(activity) {
			@Override
			public String getTitle() {
				return pageTitle;
			}
		};
	}

	/** Home shows scan and search, any other page back and share. */
	private void assertToolbar(boolean home) {
		int homeOnly = home ? View.VISIBLE : View.GONE;
		int pageOnly = home ? View.GONE : View.VISIBLE;
		assertEquals(homeOnly, visibility(R.id.img_title_scan));
		assertEquals(homeOnly, visibility(R.id.img_title_search));
		assertEquals(pageOnly, visibility(R.id.img_title_back));
		assertEquals(pageOnly, visibility(R.id.img_title_share));
	}

	@Test
	public void linksStayInTheViewAndTheSecondBecomesHome() {
		String home = "http://m.shop.example/m/index.jsp";
		String item = "http://m.shop.example/m/item.jsp";
		// Before any link has passed through shouldOverrideUrlLoading, even the item page gets the
		// home toolbar.
		client.onPageStarted(web, item, null);
		assertToolbar(true);

		// An overridden link is loaded in this same WebView rather than handed to another app.
		client.shouldOverrideUrlLoading(web, Y11_HOME + "m/");
		assertEquals(Y11_HOME + "m/", shadowWeb.getLastLoadedUrl());
		// As the test's name says, the second overridden link becomes the home page. From then on,
		// starting the item page shows back and share, and starting home shows scan and search.
		client.shouldOverrideUrlLoading(web, home);
		client.shouldOverrideUrlLoading(web, item);
		client.onPageStarted(web, item, null);
		assertToolbar(false);
		client.onPageStarted(web, home, null);
		assertToolbar(true);

		// The back button calls goBack only while the WebView reports that it has history.
		shadowWeb.setCanGoBack(true);
		activity.findViewById(R.id.img_title_back).performClick();
		assertEquals(1, shadowWeb.getGoBackInvocations());
		// The shadow WebView hands no key to its listener, so the test does what View.dispatchKeyEvent does.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back is consumed, returning true, and goes back one page while the current page is not
		// home.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		assertEquals(2, shadowWeb.getGoBackInvocations());
		web.loadUrl(home);
		// On the home URL the key listener returns false and goBack is not called, even though the
		// shadow still reports history. The key is left for the activity.
		assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		assertEquals(2, shadowWeb.getGoBackInvocations());
	}

	@Test
	public void searchButtonLoadsTheSearchPage() {
		// Search replaces the current page with the fixed search URL.
		activity.findViewById(R.id.img_title_search).performClick();
		assertEquals(Y11_SEARCH, shadowWeb.getLastLoadedUrl());
	}

	@Test
	public void shareButtonSharesThePageThroughThePlatformPicked() {
		String item = "http://m.shop.example/m/item.jsp";
		web.loadUrl(item);
		chrome.onReceivedTitle(web, "商品");

		// The first platform listed, WeChat Moments, gets the title and URL joined with no
		// separator as its subject.
		Intent moments = share(0);
		assertEquals("商品" + item, moments.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(item, moments.getStringExtra("url"));
		assertEquals(Y11_LOGO, moments.getStringExtra("imageUrl"));

		// Any other platform gets the plain title as subject and the title, a newline and the URL
		// as text. Both platforms carry the page URL and the logo image.
		Intent other = share(1);
		assertEquals("商品", other.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("商品\n" + item, other.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(item, other.getStringExtra("url"));
		assertEquals(Y11_LOGO, other.getStringExtra("imageUrl"));
	}

	/**
	 * Opens the share list, picks the given row, and unwraps the ACTION_SEND intent that the
	 * started chooser carries.
	 */
	private Intent share(int platform) {
		activity.findViewById(R.id.img_title_share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void scanReturnsACodeAndOnlyAWebUrlIsLoaded() throws Exception {
		// A decoded web URL comes back in "scanResult" and is loaded into the WebView.
		String url = "https://m.shop.example/m/item.jsp?id=7";
		Intent returned = scan(url);
		assertEquals(url, returned.getStringExtra("scanResult"));
		// 10001 is passed here as the result code, because CaptureActivity sets that code on
		// success.
		shadowOf(activity).receiveResult(new Intent(activity, CaptureActivity.class), 10001, returned);
		assertEquals(url, shadowWeb.getLastLoadedUrl());

		// Decoded text that is not a web URL, and a cancelled scan with no data, both leave the
		// loaded page unchanged.
		shadowOf(activity).receiveResult(new Intent(activity, CaptureActivity.class), 10001, scan("货号 7"));
		shadowOf(activity).receiveResult(new Intent(activity, CaptureActivity.class), Activity.RESULT_CANCELED, null);
		assertEquals(url, shadowWeb.getLastLoadedUrl());
	}

	/** Clicks scan, shows the scan screen a blank frame and then one with a QR code of text. */
	private Intent scan(String text) throws Exception {
		activity.findViewById(R.id.img_title_scan).performClick();
		// The scan screen is started for a result with request code 10001.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(10001, request.requestCode);
		// setup() runs CaptureActivity's onCreate, which opens the camera that the frames below
		// are fed to.
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
		Camera camera = ReflectionHelpers.getField(capture, "mCamera");

		// A buffer of NV21 size for 640x480 (the luminance plane plus half as much again for
		// colour) with no code in it. Decoding fails, and the scan screen keeps running.
		shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
		assertFalse(capture.isFinishing());

		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
		// The frame assumes the camera's preview size is 640x480, since CaptureActivity builds its
		// luminance source from that size.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		for (int y = 0; y < 480; y++) {
			for (int x = 0; x < 640; x++) {
				// The 400x400 code is centred: (640 - 400) / 2 = 120 and (480 - 400) / 2 = 40.
				// Everything outside it is white, giving the reader a quiet zone. Only the
				// luminance plane is written; the colour bytes stay zero.
				boolean dark = x >= 120 && x < 520 && y >= 40 && y < 440 && code.get(x - 120, y - 40);
				frame[y * 640 + x] = (byte) (dark ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		// On the first decoded frame the scan screen releases the camera, sets result 10001 and
		// finishes.
		assertTrue(capture.isFinishing());
		assertTrue(shadowOf(camera).isReleased());
		assertEquals(10001, shadowOf(capture).getResultCode());
		return shadowOf(capture).getResultIntent();
	}

	@Test
	public void screenHelpersOpenScreensAndReadResources() {
		// With a null bundle the started intent has no extras at all. With a bundle, its keys
		// arrive as intent extras.
		activity.openActivity(GuideViewPagerActivity.class, null);
		Intent plain = shadowOf(activity).getNextStartedActivity();
		assertEquals(GuideViewPagerActivity.class.getName(), plain.getComponent().getClassName());
		assertNull(plain.getExtras());
		Bundle bundle = new Bundle();
		bundle.putString("from", "index");
		activity.openActivity(IndexActivity.class, bundle);
		assertEquals("index", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));

		JSONObject json = new JSONObject();
		activity.setJson(json, "ok", 1);
		// JSONObject refuses NaN, yet setJson leaves the object holding only "ok", so that failure
		// is kept out of the caller.
		activity.setJson(json, "bad", Double.NaN);
		assertEquals("{\"ok\":1}", json.toString());

		assertEquals("示例商城", activity.getResouceStr(R.string.app_name));
		assertEquals(48f, activity.getDimensResouce(android.R.dimen.app_icon_size), 0f);
	}
}
