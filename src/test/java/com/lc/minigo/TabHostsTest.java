/*
 * Tests the tab host activities. These are the scanner's hand-off to TabMenuActivitySaoYiSao, and
 * the head-pic, scene, scene-top and zhusu hosts. Before each test, MyApp is given latitude 31.2
 * and longitude 121.4, which the page URLs carry as POSITION. The first page a host shows is read
 * from a WebView in its current tab activity. Pages opened by bottom buttons are read from the
 * static MainActivity.myWebView. Each host's home button is checked to add a fresh Share tab.
 */
package com.lc.minigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabHostsTest {
	/**
	 * This must match the values setPosition stores, in the same la-then-lo order.
	 */
	private static final String POSITION = "la=31.2&lo=121.4";

	@Before
	public void setPosition() {
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		app.setLa(31.2);
		app.setLo(121.4);
	}

	/**
	 * The extra is put on the intent before setup, so the host's onCreate can read it.
	 */
	private static <T extends ActivityGroup> T open(Class<T> host, String key, String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
		intent.putExtra(key, value);
		return Robolectric.buildActivity(host, intent).setup().get();
	}

	/**
	 * webView is the resource id of the WebView inside the tab activity that the host is showing.
	 */
	private static String firstTabUrl(ActivityGroup host, int webView) {
		Activity tab = host.getLocalActivityManager().getCurrentActivity();
		return shadowOf((WebView) tab.findViewById(webView)).getLastLoadedUrl();
	}

	private static String tap(ActivityGroup host, int button) {
		host.findViewById(button).performClick();
		// The click loads its page into the static MainActivity.myWebView, so the URL read there
		// is the one the click just loaded.
		return shadowOf(MainActivity.myWebView).getLastLoadedUrl();
	}

	/** The home button adds one Share tab of its own and shows it, and one more when tapped again. */
	private static void assertHomeAddsShareTab(ActivityGroup host) {
		TabHost tabHost = (TabHost) host.findViewById(android.R.id.tabhost);
		int tabs = tabHost.getTabWidget().getTabCount();
		host.findViewById(R.id.bottom_menu_home).performClick();
		assertEquals(tabs + 1, tabHost.getTabWidget().getTabCount());
		String shown = tabHost.getCurrentTabTag();
		assertTrue(shown.startsWith("Share"));
		// The tag must start with "Share" but differ from the plain "Share" tag, so each home tap
		// creates a tab of its own.
		assertNotEquals("Share", shown);
		host.findViewById(R.id.bottom_menu_home).performClick();
		assertEquals(tabs + 2, tabHost.getTabWidget().getTabCount());
		assertNotEquals(shown, tabHost.getCurrentTabTag());
	}

	@Test
	public void scannerHandsCodeToSaoYiSaoWhichShowsItsPage() {
		// The "urlcs" extra gives the scanner the position that it appends to a decoded code.
		Intent scan = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("urlcs", POSITION);
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		capture.handleDecode("http://shop.example/app-xb/shop.php?id=7");
		Intent found = shadowOf(capture).getNextStartedActivity();
		assertEquals(TabMenuActivitySaoYiSao.class.getName(), found.getComponent().getClassName());
		assertEquals("http://shop.example/app-xb/shop.php?id=7&" + POSITION, found.getStringExtra("content"));

		// The host is built from the scanner's intent, so its first tab receives the "content"
		// extra.
		TabMenuActivitySaoYiSao host = Robolectric.buildActivity(TabMenuActivitySaoYiSao.class, found).setup().get();
		assertEquals("http://shop.example/app-xb/shop.php?id=7&" + POSITION, firstTabUrl(host, R.id.findspwebview));
		// This host builds its button URLs on server.example, while its first page came from the
		// scanned shop.example code.
		assertEquals("http://server.example/app-xb/todaylist.php?" + POSITION, tap(host, R.id.RadioButton01));
		assertEquals("http://server.example/app-xb/user.php?" + POSITION, tap(host, R.id.RadioButton03));
		assertHomeAddsShareTab(host);
	}

	@Test
	public void headPicOpensOnUserPage() {
		TabMenuActivityHeadPic host = Robolectric.buildActivity(TabMenuActivityHeadPic.class).setup().get();
		TabHost tabHost = (TabHost) host.findViewById(android.R.id.tabhost);
		assertEquals("HomePage_View", tabHost.getCurrentTabTag());
		assertEquals("http://shop.example/app-xb/user.php?" + POSITION, shadowOf(MainActivity.myWebView).getLastLoadedUrl());
		// RadioButton03 leads to user.php, the page this host opens on, and its text colour is
		// compared with this ARGB value.
		assertEquals(0xffff6600, ((RadioButton) host.findViewById(R.id.RadioButton03)).getCurrentTextColor());
		assertEquals("http://shop.example/app-xb/wzxc.php?" + POSITION, tap(host, R.id.RadioButton04));
		assertHomeAddsShareTab(host);
	}

	@Test
	public void sceneShowsUsersScenePageAndBackGoesToSceneTop() {
		// The scene page gets uid=42 from the extra and carries no position.
		TabMenuActivityScene host = open(TabMenuActivityScene.class, "uid", "42");
		assertEquals("http://shop-server.example/app-xb/wzxc.php?uid=42", shadowOf(sceneWebView(host)).getLastLoadedUrl());
		assertEquals("http://shop-server.example/app-xb/shanghulist.php?" + POSITION, tap(host, R.id.RadioButton02));
		assertHomeAddsShareTab(host);
		// A back key press sent straight to onKeyDown should start TabMenuActivitySceneTop and
		// finish the scene host.
		host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(TabMenuActivitySceneTop.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		assertTrue(host.isFinishing());
	}

	/**
	 * The scene's WebView has no id to look up, so it is taken as the first child of the
	 * activity's content frame.
	 */
	private static WebView sceneWebView(ActivityGroup host) {
		Activity scene = host.getLocalActivityManager().getCurrentActivity();
		return (WebView) ((ViewGroup) scene.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void sceneTopOpensOnPortalScenePage() {
		TabMenuActivitySceneTop host = Robolectric.buildActivity(TabMenuActivitySceneTop.class).setup().get();
		TabHost tabHost = (TabHost) host.findViewById(android.R.id.tabhost);
		assertEquals("HomePage_View", tabHost.getCurrentTabTag());
		assertEquals("http://portal.example/app-xb/wzxc.php?" + POSITION, shadowOf(MainActivity.myWebView).getLastLoadedUrl());
		assertEquals("http://portal.example/app-xb/todaylist.php?" + POSITION, tap(host, R.id.RadioButton01));
		assertHomeAddsShareTab(host);
	}

	@Test
	public void zhusuShowsShopPageFirst() {
		// The shopId extra is a complete URL, and webview_id2 loads it unchanged.
		TabMenuActivityzhusu host = open(TabMenuActivityzhusu.class, "shopId", "http://shop.example/app-xb/shop.php?id=3");
		assertEquals("http://shop.example/app-xb/shop.php?id=3", firstTabUrl(host, R.id.webview_id2));
		assertEquals("http://shop.example/app-xb/shanghulist.php?" + POSITION, tap(host, R.id.RadioButton02));
		assertHomeAddsShareTab(host);
	}
}
